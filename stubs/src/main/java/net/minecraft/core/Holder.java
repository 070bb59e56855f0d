// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.core;

/** A registry entry's value. */
public final class Holder<T> {
    private final T value;

    public Holder(T value) {
        this.value = value;
    }

    public T value() {
        return value;
    }
}
