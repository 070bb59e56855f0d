// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/** Matches a stack of any of its items. */
public final class Ingredient implements Predicate<ItemStack> {
    /** {"item": id} or a list of them; never empty. */
    public static final Codec<Ingredient> CODEC_NONEMPTY = json -> {
        List<Item> items = new ArrayList<>();
        for (JsonElement entry : json.isJsonArray() ? json.getAsJsonArray() : List.of(json)) {
            // Only item entries are read here; Minecraft also accepts tag entries.
            items.add(BuiltInRegistries.ITEM.byNameCodec().decode(entry.getAsJsonObject().get("item")));
        }
        if (items.isEmpty()) {
            throw new IllegalArgumentException("Empty ingredient");
        }
        return new Ingredient(items);
    };
    public static final StreamCodec<RegistryFriendlyByteBuf, Ingredient> CONTENTS_STREAM_CODEC = new StreamCodec<>() {
        @Override
        public Ingredient decode(RegistryFriendlyByteBuf buffer) {
            List<Item> items = new ArrayList<>();
            for (int i = buffer.readInt(); i > 0; i--) {
                items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(buffer.readUtf())));
            }
            return new Ingredient(items);
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buffer, Ingredient ingredient) {
            buffer.writeInt(ingredient.items.size());
            ingredient.items.forEach(item -> buffer.writeUtf(BuiltInRegistries.ITEM.getKey(item).toString()));
        }
    };

    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = List.copyOf(items);
    }

    @Override
    public boolean test(ItemStack stack) {
        return !stack.isEmpty() && items.contains(stack.getItem());
    }
}
