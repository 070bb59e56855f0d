// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = new Holder<>(ResourceLocation.withDefaultNamespace("generic.max_health"), new Attribute(20.0));
    public static final Holder<Attribute> MOVEMENT_SPEED = new Holder<>(ResourceLocation.withDefaultNamespace("generic.movement_speed"), new Attribute(0.7));

    private Attributes() {
    }
}
