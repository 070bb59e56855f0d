/*
 * Base for 3x3 crafting recipes with a random outcome. One item in the centre, ringed by eight of
 * another, yields either a success stack or a failure stack. A boolean flag decides which:
 * assemble reads it to build the shown result, and getRemainingItems rerolls it once a craft is
 * taken, so the previewed and taken result agree. Subclasses supply only the four items, the two
 * counts and a serializer.
 */
package calvifen.wandsandroses.recipe;

import java.util.concurrent.ThreadLocalRandom;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.level.Level;

abstract class AbstractPetalGambleRecipe extends CustomRecipe {
    private final Item centerItem;
    private final Item surroundingItem;
    private final Item successItem;
    private final Item failureItem;
    /**
     * Stack sizes for each outcome, used directly as the result count.
     */
    private final int successCount;
    private final int failureCount;
    // Rolled once and kept until a craft takes the result, so refilling the grid shows the same
    // outcome instead of rolling again.
    private boolean success = ThreadLocalRandom.current().nextBoolean();

    protected AbstractPetalGambleRecipe(
            CraftingBookCategory category,
            Item centerItem,
            Item surroundingItem,
            Item successItem,
            int successCount,
            Item failureItem,
            int failureCount
    ) {
        super(category);
        this.centerItem = centerItem;
        this.surroundingItem = surroundingItem;
        this.successItem = successItem;
        this.successCount = successCount;
        this.failureItem = failureItem;
        this.failureCount = failureCount;
    }

    @Override
    public boolean matches(CraftingInput container, Level level) {
        // Slot 4 is the middle of a row-major 3x3 grid (row 1, column 1). Checking width and
        // height first ensures index 4 exists and is really the centre.
        if (container.width() != 3 || container.height() != 3 || !container.getItem(4).is(this.centerItem)) {
            return false;
        }

        // All eight non-centre slots must match, so an empty slot fails the recipe.
        for (int slot = 0; slot < container.size(); slot++) {
            if (slot == 4) {
                continue;
            }

            if (!container.getItem(slot).is(this.surroundingItem)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public ItemStack assemble(CraftingInput container, HolderLookup.Provider registryAccess) {
        // A new stack is built on every call from the current flag. For the rose recipe, that is
        // either 1 imbued purpur petals or 8 purple dyed petals.
        return this.success
                ? new ItemStack(this.successItem, this.successCount)
                : new ItemStack(this.failureItem, this.failureCount);
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput container) {
        // Called when the result is taken, so each craft rolls anew at 50% for each outcome.
        this.success = ThreadLocalRandom.current().nextBoolean();
        return super.getRemainingItems(container);
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // Only a full 3x3 grid can hold the pattern that matches requires.
        return width == 3 && height == 3;
    }
}
