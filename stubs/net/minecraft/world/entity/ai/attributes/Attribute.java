// Minecraft stand-in.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final double defaultValue;

	protected Attribute(String descriptionId, double defaultValue) {
		this.defaultValue = defaultValue;
	}

	public double getDefaultValue() {
		return this.defaultValue;
	}

	public double sanitizeValue(double value) {
		return value;
	}

	/**
	 * Returns this without storing anything, while Minecraft records the sentiment and the
	 * syncable flag.
	 */
	public Attribute setSentiment(Sentiment sentiment) {
		return this;
	}

	public Attribute setSyncable(boolean syncable) {
		return this;
	}

	public enum Sentiment {
		POSITIVE, NEGATIVE
	}
}
