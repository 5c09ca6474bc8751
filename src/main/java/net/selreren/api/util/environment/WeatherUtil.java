/*
 * Static helpers that set a server level's weather through method_27910 and toggle the client's
 * cloud option. The earlier cloud setting is kept in one shared field so restoreClouds can put it
 * back.
 */
package net.selreren.api.util.environment;

import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_4063;
import net.minecraft.class_7172;

public final class WeatherUtil {

    private static class_4063 previous;

    public static void setClear(class_3218 level, int ticks) {
        level.method_27910(ticks, 0, false, false);
    }

    public static void setRain(class_3218 level, int ticks) {
        level.method_27910(0, ticks, true, false);
    }

    public static void setThunder(class_3218 level, int ticks) {
        level.method_27910(0, ticks, true, true);
    }

    public static void disableClouds() {
        class_310 mc = class_310.method_1551();
        class_7172<class_4063> opt = mc.field_1690.method_42528();

        class_4063 current = opt.method_41753();
        // Records the old value only when it differs, so calling disableClouds twice does not
        // overwrite the saved setting with field_18162.
        if (current != class_4063.field_18162) {
            previous = current;
            opt.method_41748(class_4063.field_18162);
        }
    }

    public static void restoreClouds() {
        class_310 mc = class_310.method_1551();
        class_7172<class_4063> opt = mc.field_1690.method_42528();
        // Falls back to field_18164 when nothing was saved; previous is not cleared, so a later
        // restore reuses it.
        opt.method_41748(previous != null ? previous : class_4063.field_18164);
    }
}
