// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraftforge.registries;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** A registry entry that exists once its registry's RegisterEvent has run. */
public final class RegistryObject<T> {
    private final ResourceLocation id;
    private Holder<T> holder;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    void bind(Holder<T> holder) {
        this.holder = holder;
    }

    public ResourceLocation getId() {
        return id;
    }

    public T get() {
        if (holder == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return holder.value();
    }

    public Optional<Holder<T>> getHolder() {
        return Optional.ofNullable(holder);
    }
}
