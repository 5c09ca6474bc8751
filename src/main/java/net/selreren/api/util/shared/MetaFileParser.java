/*
 * Merges KEY=value lines from every copy of one resource path on the class path into a map from
 * each key to the list of its values, reading each copy as UTF-8.
 */
package net.selreren.api.util.shared;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MetaFileParser {
    /**
     * Reads every resource of this path on the class path, since each mod may ship one. Lines are
     * KEY=value; blank lines and lines starting with # are skipped. Each key maps to its values in
     * the order read.
     */
    public static Map<String, List<String>> parse(String path) {
        Map<String, List<String>> entries = new HashMap<>();
        try {
            // getResources returns a match from each jar or folder, in the class loader's order,
            // and that order sets the order of each key's values.
            for (URL url : Collections.list(MetaFileParser.class.getClassLoader().getResources(path))) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                        line = line.trim();
                        int split = line.indexOf('=');
                        // A line is split at its first =, so a value may contain more = signs: " a
                        // = b=c " gives key a and value b=c. A line with no = is dropped, and a
                        // line starting with = gives an empty key.
                        if (line.isEmpty() || line.startsWith("#") || split < 0) continue;
                        // Repeated keys, even with identical values, append rather than replace,
                        // so a key found in two mods holds two entries.
                        entries.computeIfAbsent(line.substring(0, split).trim(), k -> new ArrayList<>())
                                .add(line.substring(split + 1).trim());
                    }
                }
            }
        } catch (IOException e) {
            // Any unreadable resource aborts the whole parse, and the entries already read are
            // lost.
            throw new UncheckedIOException(e);
        }
        // A path with no matching resource gives an empty map, not null.
        return entries;
    }
}
