/*
 * Registers the classes listed under VARIABLE in the meta file with ObliviousVariables. If no
 * platform has been set yet, every entry throws and is logged.
 */
package net.selreren.api.network.variables;

import java.util.List;

import net.selreren.api.multiplatform.variables.VarScope;
import net.selreren.api.util.shared.MetaFileParser;

public final class AutoVariableRegister {
    /**
     * Each VARIABLE entry is "className|SCOPE". A bad entry is logged and skipped, so the remaining
     * entries still register.
     */
    public static void run() {
        for (String line : MetaFileParser.parse("META-INF/oblivious-meta.obvm").getOrDefault("VARIABLE", List.of())) {
            try {
                // For example, "a.B|WORLD" gives class a.B with scope WORLD. A line without "|",
                // or with an unknown scope name, throws and lands in the catch.
                String[] parts = line.split("\\|");
                ObliviousVariables.register(Class.forName(parts[0]), VarScope.valueOf(parts[1]));
            } catch (Exception e) {
                System.err.println("Failed to auto-register variable: " + line);
                e.printStackTrace();
            }
        }
    }
}
