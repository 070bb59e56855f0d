// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.core;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

/** Id to value and back, one holder per entry. */
public class Registry<T> {
    private final ResourceLocation name;
    private final Map<ResourceLocation, Holder<T>> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new LinkedHashMap<>();

    public Registry(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation name() {
        return name;
    }

    /**
     * No freeze check: this stub accepts entries at any time, while the game's registries throw
     * once frozen after loading.
     */
    public Holder<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + name);
        }
        Holder<T> holder = new Holder<>(value);
        byId.put(id, holder);
        byValue.put(value, id);
        return holder;
    }

    public T get(ResourceLocation id) {
        Holder<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    public ResourceLocation getKey(T value) {
        return byValue.get(value);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    public Codec<T> byNameCodec() {
        return json -> {
            T value = get(ResourceLocation.parse(json.getAsString()));
            if (value == null) {
                throw new IllegalArgumentException("Unknown " + name + " entry: " + json);
            }
            return value;
        };
    }
}
