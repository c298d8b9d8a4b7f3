// Minecraft stand-in.
package net.minecraft.util.context;

public final class ContextKeySet {
}
