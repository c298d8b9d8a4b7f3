// Minecraft stand-in.
package com.mojang.blaze3d.vertex;

public final class PoseStack {
}
