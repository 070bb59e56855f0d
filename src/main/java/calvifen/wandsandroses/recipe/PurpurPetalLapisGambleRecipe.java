/*
 * Gamble recipe: imbued purpur petals in the centre, ringed by eight lapis lazuli. It gives one
 * petals of the afterlife on success or one ruined petals on failure, at even odds.
 */
package calvifen.wandsandroses.recipe;

import calvifen.wandsandroses.item.ModItems;

import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class PurpurPetalLapisGambleRecipe extends AbstractPetalGambleRecipe {
    public PurpurPetalLapisGambleRecipe(CraftingBookCategory category) {
        // Argument order follows the base constructor: centre, surrounding, success item and
        // count, then failure item and count.
        super(
                category,
                ModItems.IMBUED_PURPUR_PETALS.get(),
                Items.LAPIS_LAZULI,
                ModItems.PETALS_OF_THE_AFTERLIFE.get(),
                1,
                ModItems.RUINED_PETALS.get(),
                1
        );
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.PURPUR_PETAL_LAPIS_GAMBLE.get();
    }
}
