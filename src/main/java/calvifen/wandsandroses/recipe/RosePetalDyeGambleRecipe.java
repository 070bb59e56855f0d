/*
 * Gamble recipe: purple dye in the centre, ringed by eight rose petals. It gives one imbued purpur
 * petals on success or eight purple dyed petals on failure, at even odds.
 */
package calvifen.wandsandroses.recipe;

import calvifen.wandsandroses.item.ModItems;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class RosePetalDyeGambleRecipe extends AbstractPetalGambleRecipe {
    public RosePetalDyeGambleRecipe(CraftingBookCategory category) {
        // A failure count of 8 matches the eight rose petals consumed, so a failed roll returns
        // one dyed petal per petal used.
        super(
                category,
                Items.PURPLE_DYE,
                ModItems.ROSE_PETALS.get(),
                ModItems.IMBUED_PURPUR_PETALS.get(),
                1,
                ModItems.PURPLE_DYED_PETALS.get(),
                8
        );
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.ROSE_PETAL_DYE_GAMBLE.get();
    }
}
