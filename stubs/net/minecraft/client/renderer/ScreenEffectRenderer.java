// Minecraft stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class ScreenEffectRenderer {
	private final Minecraft minecraft;
	private final MultiBufferSource bufferSource;

	public ScreenEffectRenderer(Minecraft minecraft, MultiBufferSource bufferSource) {
		this.minecraft = minecraft;
		this.bufferSource = bufferSource;
	}

	public void renderScreenEffect(boolean isSleeping, boolean hideGui, float partialTick, SubmitNodeCollector submitNodeCollector, boolean alphaOverride) {
		if (this.minecraft.player == null || this.minecraft.player.isOnFire()) {
			renderFire(new PoseStack(), this.bufferSource, null);
		}
	}

	private static void renderFire(PoseStack poseStack, MultiBufferSource bufferSource, TextureAtlasSprite sprite) {
		// Adds one vertex and ignores the pose and the sprite, while Minecraft draws a textured
		// fire quad on each side of the screen.
		bufferSource.getBuffer().addVertex(0.0F, -0.3F, 0.0F).setColor(1.0F, 1.0F, 1.0F, 0.9F);
	}
}
