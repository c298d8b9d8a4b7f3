// Minecraft stand-in.
package net.minecraft.world.inventory;

public class DataSlot {
	private int value;

	public static DataSlot standalone() {
		return new DataSlot();
	}

	public int get() {
		return this.value;
	}

	public void set(int value) {
		this.value = value;
	}
}
