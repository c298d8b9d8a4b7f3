// Minecraft stand-in.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel level;
	public LocalPlayer player;
	private long clientTickCount;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public void tick() {
		// Only counts; the game's tick advances the whole client.
		this.clientTickCount++;
	}
}
