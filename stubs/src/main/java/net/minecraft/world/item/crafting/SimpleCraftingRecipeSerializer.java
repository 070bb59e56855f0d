// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

/** Serializes a recipe that is only its category. */
public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    private final MapCodec<T> codec;
    private final StreamCodec<RegistryFriendlyByteBuf, T> streamCodec;

    public SimpleCraftingRecipeSerializer(Factory<T> factory) {
        // The category name is upper-cased and handed to valueOf, so an unknown name throws
        // IllegalArgumentException here, while Minecraft's codec reports a decode error.
        this.codec = json -> factory.create(json.has("category")
                ? CraftingBookCategory.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT))
                : CraftingBookCategory.MISC);
        this.streamCodec = new StreamCodec<>() {
            @Override
            public T decode(RegistryFriendlyByteBuf buffer) {
                return factory.create(CraftingBookCategory.values()[buffer.readInt()]);
            }

            @Override
            public void encode(RegistryFriendlyByteBuf buffer, T recipe) {
                buffer.writeInt(recipe.category().ordinal());
            }
        };
    }

    @Override
    public MapCodec<T> codec() {
        return codec;
    }

    @Override
    public StreamCodec<RegistryFriendlyByteBuf, T> streamCodec() {
        return streamCodec;
    }

    @FunctionalInterface
    public interface Factory<T extends CraftingRecipe> {
        T create(CraftingBookCategory category);
    }
}
