/*
 * An interface that declares no methods or constants.
 */
package net.selreren.api.util.mobs;

public interface MobGoalHelper {
}
