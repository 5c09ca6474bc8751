/*
 * Holds three public int lengths in ticks, whose defaults agree with 12000 + 12000 = 24000.
 */
package net.selreren.api.v1.time.data;

/**
 * A level's day/night cycle, in ticks; DynamicTimeAPI keeps cycleLength equal to dayLength plus
 * nightLength.
 */
public class WorldTimeVariables {
    public int cycleLength = 24000;
    public int dayLength = 12000;
    public int nightLength = 12000;
}
