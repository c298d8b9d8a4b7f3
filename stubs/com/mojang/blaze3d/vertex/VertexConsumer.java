// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

/**
 * Declares only two of the game interface's vertex methods.
 */
public interface VertexConsumer {
	VertexConsumer addVertex(float x, float y, float z);

	VertexConsumer setColor(float red, float green, float blue, float alpha);
}
