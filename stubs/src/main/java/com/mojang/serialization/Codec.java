// Host stand-in for Minecraft/Forge (see README), not their code.
package com.mojang.serialization;

import com.google.gson.JsonElement;

/** Decodes a value from Gson JSON; throws IllegalArgumentException on bad input. */
public interface Codec<A> {
    Codec<Integer> INT = JsonElement::getAsInt;

    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return json -> {
            JsonElement element = json.get(name);
            if (element == null) {
                throw new IllegalArgumentException("No key " + name + " in " + json);
            }
            return decode(element);
        };
    }

    default MapCodec<A> optionalFieldOf(String name, A fallback) {
        return json -> json.has(name) ? decode(json.get(name)) : fallback;
    }
}
