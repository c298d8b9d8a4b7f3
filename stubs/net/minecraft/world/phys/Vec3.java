// Minecraft stand-in.
package net.minecraft.world.phys;

public record Vec3(double x, double y, double z) {
	public static final Vec3 ZERO = new Vec3(0.0, 0.0, 0.0);

	public Vec3 add(double x, double y, double z) {
		return new Vec3(this.x + x, this.y + y, this.z + z);
	}

	public Vec3 add(Vec3 other) {
		return this.add(other.x, other.y, other.z);
	}

	public Vec3 subtract(Vec3 other) {
		return this.add(-other.x, -other.y, -other.z);
	}

	public Vec3 multiply(double x, double y, double z) {
		return new Vec3(this.x * x, this.y * y, this.z * z);
	}

	public Vec3 scale(double factor) {
		return this.multiply(factor, factor, factor);
	}

	public double length() {
		return Math.sqrt(this.x * this.x + this.y * this.y + this.z * this.z);
	}

	public Vec3 normalize() {
		double length = this.length();
		return length < 1.0E-5 ? ZERO : this.scale(1.0 / length);
	}
}
