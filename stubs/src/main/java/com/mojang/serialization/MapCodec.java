// Host stand-in for Minecraft/Forge (see README), not their code.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

/** Decodes a value from the fields of a JSON object. */
public interface MapCodec<A> {
    A decode(JsonObject json);

    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = (JsonElement json) -> decode(json.getAsJsonObject());
        return codec.fieldOf(name);
    }

    default <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(this);
    }
}
