// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.entity.ai.attributes;

/** A base value with no modifiers. */
public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.baseValue = attribute.defaultValue();
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getValue() {
        return baseValue;
    }
}
