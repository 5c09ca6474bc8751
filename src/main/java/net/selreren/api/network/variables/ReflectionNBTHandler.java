/*
 * Serializes an object's instance fields into a compound tag by reflection and reads them back.
 * Both save and load walk the list that fields builds, so they cover exactly the same fields and
 * match them by name. Save writes only the supported types, and load sets only keys the tag holds,
 * so saving one object and loading into another copies just those fields.
 */
package net.selreren.api.network.variables;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2487;

/**
 * Copies an object's non-static int, long, float, double, boolean and String fields to and from a
 * tag, each under its field name. Fields of other types are left out.
 */
public final class ReflectionNBTHandler {
    /**
     * A null String field writes no key, so after a round trip through load the target's String
     * field keeps whatever value it already had.
     */
    public static class_2487 save(Object obj) {
        class_2487 tag = new class_2487();
        try {
            for (Field field : fields(obj)) {
                String name = field.getName();
                Class<?> type = field.getType();
                // Types are compared exactly, so boxed fields such as Integer or Boolean match no
                // branch and are never written.
                if (type == int.class) tag.method_10569(name, field.getInt(obj));
                else if (type == long.class) tag.method_10544(name, field.getLong(obj));
                else if (type == float.class) tag.method_10548(name, field.getFloat(obj));
                else if (type == double.class) tag.method_10549(name, field.getDouble(obj));
                else if (type == boolean.class) tag.method_10556(name, field.getBoolean(obj));
                else if (type == String.class && field.get(obj) != null) tag.method_10582(name, (String) field.get(obj));
            }
        } catch (IllegalAccessException e) {
            // Rethrown unchecked so that save and load need no throws clause.
            throw new IllegalStateException(e);
        }
        return tag;
    }

    /**
     * Only fields present in the tag are set; the others keep their values.
     */
    public static void load(Object obj, class_2487 tag) {
        try {
            for (Field field : fields(obj)) {
                String name = field.getName();
                // A missing key leaves the field untouched, so loading an empty tag changes
                // nothing.
                if (!tag.method_10545(name)) continue;
                Class<?> type = field.getType();
                if (type == int.class) field.setInt(obj, tag.method_10550(name));
                else if (type == long.class) field.setLong(obj, tag.method_10537(name));
                else if (type == float.class) field.setFloat(obj, tag.method_10583(name));
                else if (type == double.class) field.setDouble(obj, tag.method_10574(name));
                else if (type == boolean.class) field.setBoolean(obj, tag.method_10577(name));
                else if (type == String.class) field.set(obj, tag.method_10558(name));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * getDeclaredFields gives only the object's own class's fields, so fields inherited from a
     * superclass are neither saved nor loaded.
     */
    private static List<Field> fields(Object obj) {
        List<Field> fields = new ArrayList<>();
        for (Field field : obj.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            // Lets get and set reach private and package-private fields; without it they would
            // throw IllegalAccessException.
            field.setAccessible(true);
            fields.add(field);
        }
        return fields;
    }
}
