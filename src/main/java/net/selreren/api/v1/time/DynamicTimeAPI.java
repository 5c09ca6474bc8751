/*
 * Reads and edits per-world day, night and cycle lengths stored in WorldTimeVariables, and maps
 * world time onto a sky animation value for custom cycles. Every public method goes through
 * safeVars, which repairs the stored values and syncs them whenever it changes anything. Callers
 * therefore always see day plus night equal to the cycle length, within the bounds below.
 */
package net.selreren.api.v1.time;

import net.selreren.api.network.variables.ObliviousVariables;
import net.selreren.api.v1.time.data.WorldTimeVariables;
import net.minecraft.class_1936;
import net.minecraft.class_1937;

@SuppressWarnings("unused")
public final class DynamicTimeAPI {
    /**
     * Segment bounds are exactly half the cycle bounds, so any two valid segments sum to a valid
     * cycle length.
     */
    private static final int MAX_CYCLE_LENGTH = 96000;
    private static final int MAX_SEGMENT_LENGTH = 48000;
    private static final int MIN_CYCLE_LENGTH = 2000;
    private static final int MIN_SEGMENT_LENGTH = 1000;

    private static WorldTimeVariables safeVars(class_1936 level) {
        // Fixes are written into the object returned here, then pushed with sync only if some
        // field was changed.
        var vars = ObliviousVariables.getWorldVars(level, WorldTimeVariables.class);

        boolean fixed = false;

        if (!isValid(vars.cycleLength, MIN_CYCLE_LENGTH, MAX_CYCLE_LENGTH)) {
            vars.cycleLength = 24000;
            fixed = true;
        }

        if (!isValid(vars.dayLength, MIN_SEGMENT_LENGTH, MAX_SEGMENT_LENGTH)) {
            vars.dayLength = 12000;
            fixed = true;
        }

        if (!isValid(vars.nightLength, MIN_SEGMENT_LENGTH, MAX_SEGMENT_LENGTH)) {
            vars.nightLength = 12000;
            fixed = true;
        }

        // Cycle length is rederived from the segments rather than trusted. For example, day 30000
        // and night 20000 with a stored cycle of 24000 becomes 50000.
        int total = vars.dayLength + vars.nightLength;
        if (total != vars.cycleLength) {
            vars.cycleLength = Math.min(Math.max(total, MIN_CYCLE_LENGTH), MAX_CYCLE_LENGTH);
            fixed = true;
        }

        if (fixed) {
            ObliviousVariables.sync(WorldTimeVariables.class, level);
        }

        return vars;
    }

    private static boolean isValid(int value, int min, int max) {
        return value >= min && value <= max &&
                !Float.isNaN(value) &&
                value != Integer.MIN_VALUE &&
                value != Integer.MAX_VALUE;
    }

    public static void setCycleLength(class_1936 level, int length) {
        length = Math.min(Math.max(length, MIN_CYCLE_LENGTH), MAX_CYCLE_LENGTH);
        // Splits evenly, with the odd tick going to night: 5001 gives day 2500 and night 2501. An
        // input of 1500 is first raised to 2000 and gives 1000 each.
        int half = length / 2;
        var vars = safeVars(level);
        vars.dayLength = Math.max(half, MIN_SEGMENT_LENGTH);
        vars.nightLength = Math.max(length - vars.dayLength, MIN_SEGMENT_LENGTH);
        vars.cycleLength = vars.dayLength + vars.nightLength;
        ObliviousVariables.sync(WorldTimeVariables.class, level);
    }

    public static void setNightLength(class_1936 level, int length) {
        length = Math.min(Math.max(length, MIN_SEGMENT_LENGTH), MAX_SEGMENT_LENGTH);
        var vars = safeVars(level);
        vars.nightLength = length;
        // The other segment keeps its repaired value, so the sum already lies within the cycle
        // bounds and the clamp leaves it unchanged.
        vars.cycleLength = Math.min(Math.max(vars.dayLength + vars.nightLength, MIN_CYCLE_LENGTH), MAX_CYCLE_LENGTH);
        ObliviousVariables.sync(WorldTimeVariables.class, level);
    }

    public static void setDayLength(class_1936 level, int length) {
        length = Math.min(Math.max(length, MIN_SEGMENT_LENGTH), MAX_SEGMENT_LENGTH);
        var vars = safeVars(level);
        vars.dayLength = length;
        vars.cycleLength = Math.min(Math.max(vars.dayLength + vars.nightLength, MIN_CYCLE_LENGTH), MAX_CYCLE_LENGTH);
        ObliviousVariables.sync(WorldTimeVariables.class, level);
    }

    public static int getCycleLength(class_1936 level) {
        return safeVars(level).cycleLength;
    }

    public static int getNightLength(class_1936 level) {
        return safeVars(level).nightLength;
    }

    public static int getDayLength(class_1936 level) {
        return safeVars(level).dayLength;
    }

    public static boolean isCustomCycle(class_1936 level) {
        var vars = safeVars(level);
        return vars.cycleLength != 24000 || vars.dayLength != 12000 || vars.nightLength != 12000;
    }

    public static float getSkyAnimationTime(class_1937 level, float partialTicks) {
        if (!isCustomCycle(level)) {
            // The default 24000/12000/12000 cycle uses the level's own method_30274 unchanged.
            return level.method_30274(partialTicks);
        }

        var vars = safeVars(level);

        int cycle = vars.cycleLength;
        int dayLen = vars.dayLength;
        int nightLen = vars.nightLength;

        final float VANILLA_DAY_LENGTH = 12000.0f;
        final float VANILLA_NIGHT_LENGTH = 12000.0f;
        final float VANILLA_CYCLE_LENGTH = 24000.0f;
        final double ANIMATION_DRIFT_OFFSET = 0.25;

        long dayTime = level.method_8532();
        // Example with day 6000 and night 18000: dayTime 3000 gives day progress 0.5 and
        // mappedTime 6000. At currentTime 15000, night progress is 0.5 and mappedTime is 18000.
        float currentTime = (dayTime + partialTicks) % cycle;
        float mappedTime;

        // Map the position in the custom cycle onto the vanilla day/night timeline
        if (currentTime < dayLen) {
            float dayProgress = currentTime / dayLen;
            mappedTime = 0 + dayProgress * VANILLA_DAY_LENGTH;
        } else {
            float nightProgress = (currentTime - dayLen) / nightLen;
            mappedTime = VANILLA_DAY_LENGTH + nightProgress * VANILLA_NIGHT_LENGTH;
        }

        // Java's % keeps the sign, so times before a quarter of the vanilla cycle come out
        // negative and are shifted up by one. Mapped 6000 gives phase 0 and a result of 0. Mapped
        // 12000 gives phase 0.25, smoothed about 0.146, and a result of about 0.215.
        double phase = (mappedTime / VANILLA_CYCLE_LENGTH - ANIMATION_DRIFT_OFFSET) % 1.0;
        if (phase < 0.0) phase += 1.0;
        double smoothed = 0.5 - Math.cos(phase * Math.PI) / 2.0;

        return (float) ((phase * 2.0 + smoothed) / 3.0);
    }

    public static long getDayTime(class_1937 level) {
        if (level == null) return 0;
        // A null level gives 0; otherwise the world day time is reduced modulo the current cycle
        // length.
        return level.method_8532() % getCycleLength(level);
    }
}
