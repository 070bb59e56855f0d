// Host stand-in for Minecraft/Forge (see README), not their code.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

/** One field of a record codec; group(...).apply(...) joins the fields into the record's codec. */
public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;

    public RecordCodecBuilder(MapCodec<F> field) {
        this.field = field;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <T1, T2> P2<O, T1, T2> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2) {
            return new P2<>(f1.field, f2.field);
        }

        public <T1, T2, T3, T4> P4<O, T1, T2, T3, T4> group(RecordCodecBuilder<O, T1> f1, RecordCodecBuilder<O, T2> f2,
                RecordCodecBuilder<O, T3> f3, RecordCodecBuilder<O, T4> f4) {
            return new P4<>(f1.field, f2.field, f3.field, f4.field);
        }
    }

    public record P2<O, T1, T2>(MapCodec<T1> f1, MapCodec<T2> f2) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<T1, T2, O> factory) {
            // This codec only decodes, reading every field from the same Gson object. The
            // library's record codecs also encode and work with any DynamicOps.
            return json -> factory.apply(f1.decode(json), f2.decode(json));
        }
    }

    public record P4<O, T1, T2, T3, T4>(MapCodec<T1> f1, MapCodec<T2> f2, MapCodec<T3> f3, MapCodec<T4> f4) {
        public MapCodec<O> apply(Instance<O> instance, Function4<T1, T2, T3, T4, O> factory) {
            return json -> factory.apply(f1.decode(json), f2.decode(json), f3.decode(json), f4.decode(json));
        }
    }
}
