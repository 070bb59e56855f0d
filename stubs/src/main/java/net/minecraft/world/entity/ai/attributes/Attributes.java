// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = new Holder<>(new Attribute(20.0));
    public static final Holder<Attribute> MOVEMENT_SPEED = new Holder<>(new Attribute(0.7));

    private Attributes() {
    }
}
