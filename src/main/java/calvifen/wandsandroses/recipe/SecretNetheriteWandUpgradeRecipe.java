/*
 * Smithing transform that converts the base like the vanilla recipe, but also sets the secret
 * netherite upgrade flag on the result and clears its damage. The template, base, addition and
 * result are kept in local fields so the nested Serializer can read them back when encoding. Its
 * JSON codec requires four fields, with the result given as an item id plus an optional count. Its
 * stream codec sends the same four values over the network.
 */
package calvifen.wandsandroses.recipe;

import calvifen.wandsandroses.item.WandDurability;
import calvifen.wandsandroses.item.WandStackData;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;

public class SecretNetheriteWandUpgradeRecipe extends SmithingTransformRecipe {
    private final Ingredient template;
    private final Ingredient base;
    private final Ingredient addition;
    private final ItemStack result;

    public SecretNetheriteWandUpgradeRecipe(Ingredient template, Ingredient base, Ingredient addition, ItemStack result) {
        super(template, base, addition, result);
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.result = result;
    }

    @Override
    public ItemStack assemble(SmithingRecipeInput container, HolderLookup.Provider registryAccess) {
        // The vanilla transform result is marked and then set to damage 0, so any wear carried
        // over from the base wand is removed.
        ItemStack stack = super.assemble(container, registryAccess);
        WandStackData.putBoolean(stack, WandDurability.SECRET_NETHERITE_UPGRADE_TAG, true);
        stack.setDamageValue(0);
        return stack;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registryAccess) {
        // Returns the stored stack itself, not a copy, so callers must not modify it. It lacks the
        // upgrade flag, which only assemble adds.
        return this.result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.SECRET_NETHERITE_WAND_UPGRADE.get();
    }

    public static class Serializer implements RecipeSerializer<SecretNetheriteWandUpgradeRecipe> {
        /**
         * A result is read as an "id" plus an optional "count" that defaults to 1. Only item and
         * count are encoded, so any other data on the result stack is dropped.
         */
        private static final MapCodec<ItemStack> RESULT_CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                BuiltInRegistries.ITEM.byNameCodec().fieldOf("id").forGetter(ItemStack::getItem),
                Codec.INT.optionalFieldOf("count", 1).forGetter(ItemStack::getCount)
        ).apply(instance, ItemStack::new));
        /**
         * Each of the three inputs goes through CODEC_NONEMPTY, so an empty ingredient is
         * rejected. All four fields are mandatory.
         */
        private static final MapCodec<SecretNetheriteWandUpgradeRecipe> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
                Ingredient.CODEC_NONEMPTY.fieldOf("template").forGetter(recipe -> recipe.template),
                Ingredient.CODEC_NONEMPTY.fieldOf("base").forGetter(recipe -> recipe.base),
                Ingredient.CODEC_NONEMPTY.fieldOf("addition").forGetter(recipe -> recipe.addition),
                RESULT_CODEC.fieldOf("result").forGetter(recipe -> recipe.result)
        ).apply(instance, SecretNetheriteWandUpgradeRecipe::new));
        /**
         * The order of the pairs here is the wire order. The decoder reads the four values in this
         * order and passes them to the constructor in the same order, so reordering either side
         * breaks network sync.
         */
        private static final StreamCodec<RegistryFriendlyByteBuf, SecretNetheriteWandUpgradeRecipe> STREAM_CODEC = StreamCodec.composite(
                Ingredient.CONTENTS_STREAM_CODEC,
                recipe -> recipe.template,
                Ingredient.CONTENTS_STREAM_CODEC,
                recipe -> recipe.base,
                Ingredient.CONTENTS_STREAM_CODEC,
                recipe -> recipe.addition,
                ItemStack.STREAM_CODEC,
                recipe -> recipe.result,
                SecretNetheriteWandUpgradeRecipe::new
        );

        @Override
        public MapCodec<SecretNetheriteWandUpgradeRecipe> codec() {
            return CODEC;
        }

        @Override
        public StreamCodec<RegistryFriendlyByteBuf, SecretNetheriteWandUpgradeRecipe> streamCodec() {
            return STREAM_CODEC;
        }
    }
}
