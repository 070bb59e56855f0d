// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

/** A registry entry: its id and value. */
public final class Holder<T> {
    private final ResourceLocation key;
    private final T value;

    public Holder(ResourceLocation key, T value) {
        this.key = key;
        this.value = value;
    }

    public ResourceLocation key() {
        return key;
    }

    public T value() {
        return value;
    }
}
