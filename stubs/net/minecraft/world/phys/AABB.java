// Minecraft stand-in.
package net.minecraft.world.phys;

public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
	public AABB(Vec3 from, Vec3 to) {
		this(Math.min(from.x(), to.x()), Math.min(from.y(), to.y()), Math.min(from.z(), to.z()),
			Math.max(from.x(), to.x()), Math.max(from.y(), to.y()), Math.max(from.z(), to.z()));
	}

	public static AABB ofSize(Vec3 center, double xSize, double ySize, double zSize) {
		return new AABB(center.add(-xSize / 2.0, -ySize / 2.0, -zSize / 2.0), center.add(xSize / 2.0, ySize / 2.0, zSize / 2.0));
	}

	public AABB inflate(double amount) {
		return new AABB(this.minX - amount, this.minY - amount, this.minZ - amount, this.maxX + amount, this.maxY + amount, this.maxZ + amount);
	}

	public boolean contains(Vec3 point) {
		// Inclusive on the max faces too; Minecraft's AABB.contains excludes points lying on them.
		return point.x() >= this.minX && point.x() <= this.maxX && point.y() >= this.minY && point.y() <= this.maxY
			&& point.z() >= this.minZ && point.z() <= this.maxZ;
	}
}
