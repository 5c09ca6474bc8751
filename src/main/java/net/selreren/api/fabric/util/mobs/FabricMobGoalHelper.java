/*
 * Fabric implementation of MobGoalHelper with no members of its own.
 */
package net.selreren.api.fabric.util.mobs;

import net.selreren.api.util.mobs.MobGoalHelper;

public class FabricMobGoalHelper implements MobGoalHelper {
}
