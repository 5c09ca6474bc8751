/** Stand-in for Minecraft 1.20.1's LivingEntity (intermediary name): only what this mod calls. */
package net.minecraft;

public abstract class class_1309 extends class_1297 {
	private float health = 20.0F;
	private class_1799 useItem = new class_1799(0, 0);
	private int useItemRemaining;
	private class_1268 usedHand;

	protected class_1309(class_1937 level) {
		super(level);
	}

	public float method_6032() {
		return health;
	}

	@Override
	public boolean method_5643(class_1282 source, float amount) {
		// Health drops by the full amount here, with no armor, cooldown or death, unlike the game.
		health -= amount;
		return true;
	}

	public class_1799 method_5998(class_1268 hand) {
		return hand == usedHand ? useItem : new class_1799(0, 0);
	}

	public class_1799 method_6030() {
		return useItem;
	}

	public int method_6014() {
		return useItemRemaining;
	}

	public class_1268 method_6058() {
		return usedHand;
	}

	public void method_6021() {
		useItem = new class_1799(0, 0);
		useItemRemaining = 0;
		usedHand = null;
	}

	public int method_6110() {
		return 0;
	}
}
