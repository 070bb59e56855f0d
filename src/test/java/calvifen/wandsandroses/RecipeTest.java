/*
 * Tests the mod's recipes as loaded by the host. Two gamble crafting recipes must each yield one
 * of two outcomes, and must match only a full 3x3 grid with the right centre. The secret netherite
 * smithing recipes must return the same item, repaired, flagged and with its other data kept. An
 * upgrade recipe must also survive a round trip through its stream codec. Helper methods build a
 * grid with one centre item and eight around it, and a smithing input between a netherite template
 * and an ingot.
 */
package calvifen.wandsandroses;

import static calvifen.wandsandroses.item.ModItems.*;
import static calvifen.wandsandroses.item.WandDurability.hasSecretNetheriteUpgrade;
import static org.junit.jupiter.api.Assertions.*;

import calvifen.wandsandroses.item.WandStackData;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.level.Level;

/**
 * Needed because recipe() casts to whatever type the caller asks for, and the codec is used
 * through raw types.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
class RecipeTest {
    private static final Level LEVEL = TestHost.level();

    // The unchecked cast means a wrong recipe type fails only later, where the result is used.
    private static <T extends Recipe<?>> T recipe(String name) {
        return (T) TestHost.HOST.recipes.get(WandsAndRoses.id(name));
    }

    // The list fills the grid row by row, so index 4 is the middle cell.
    private static CraftingInput grid(Item center, Item around) {
        List<ItemStack> cells = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            cells.add(new ItemStack(i == 4 ? center : around));
        }
        return CraftingInput.of(3, 3, cells);
    }

    private static SmithingRecipeInput smithing(Item base) {
        return new SmithingRecipeInput(new ItemStack(Items.NETHERITE_UPGRADE_SMITHING_TEMPLATE), new ItemStack(base), new ItemStack(Items.NETHERITE_INGOT));
    }

    // Plays 64 crafts and returns the distinct outcomes shown. The strings have the form count
    // then item id, as in the expected sets below.
    private static Set<String> rolls(String name, Item center, Item around) {
        Recipe<CraftingInput> gamble = recipe(name);
        assertTrue(gamble.matches(grid(center, around), LEVEL));
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 64; i++) {
            String shown = gamble.assemble(grid(center, around), null).toString();
            // Refilling the grid shows the same outcome; only taking the result rolls again.
            assertEquals(shown, gamble.assemble(grid(center, around), null).toString());
            seen.add(shown);
            // The returned remainder is thrown away; the call is made so that the next round gets
            // a fresh roll.
            gamble.getRemainingItems(grid(center, around));
        }
        return seen;
    }

    @Test
    void theTwoPetalGamblesYieldOneOfTwoOutcomes() {
        assertEquals(Set.of("1 wandsandroses:imbued_purpur_petals", "8 wandsandroses:purple_dyed_petals"),
                rolls("rose_petal_dye_gamble", Items.PURPLE_DYE, ROSE_PETALS.get()));
        assertEquals(Set.of("1 wandsandroses:petals_of_the_afterlife", "1 wandsandroses:ruined_petals"),
                rolls("purpur_petal_lapis_gamble", IMBUED_PURPUR_PETALS.get(), Items.LAPIS_LAZULI));
    }

    @Test
    void aGambleMatchesOnlyTheFull3x3Pattern() {
        Recipe<CraftingInput> gamble = recipe("rose_petal_dye_gamble");
        // Petals fill all nine cells here; with no dye in the centre, the recipe must reject it.
        assertFalse(gamble.matches(grid(ROSE_PETALS.get(), ROSE_PETALS.get()), LEVEL));
        List<ItemStack> cells = new ArrayList<>(grid(Items.PURPLE_DYE, ROSE_PETALS.get()).items());
        // Cell 8 is the bottom-right corner; emptying that one cell must break the match.
        cells.set(8, ItemStack.EMPTY);
        assertFalse(gamble.matches(CraftingInput.of(3, 3, cells), LEVEL));
        assertFalse(gamble.matches(CraftingInput.of(2, 2, cells.subList(0, 4)), LEVEL));
        assertFalse(gamble.canCraftInDimensions(2, 2));
        assertTrue(gamble.canCraftInDimensions(3, 3));
    }

    @Test
    void theSecretUpgradeGivesTheSameWandFlaggedAndRepaired() {
        Recipe<SmithingRecipeInput> upgrade = recipe("secret_netherite_rose_wand");
        SmithingRecipeInput input = smithing(ROSE_WAND.get());
        // The 100 points of damage and the unrelated "Other" value let the checks below show the
        // result is repaired to 0 and keeps its other data. base() returns the very stack held by
        // the input, so these changes reach the recipe.
        input.base().setDamageValue(100);
        WandStackData.putInt(input.base(), "Other", 7);
        assertTrue(upgrade.matches(input, LEVEL));
        ItemStack result = upgrade.assemble(input, null);
        assertSame(ROSE_WAND.get(), result.getItem());
        assertEquals(0, result.getDamageValue());
        assertTrue(hasSecretNetheriteUpgrade(result));
        assertEquals(7, WandStackData.getInt(result, "Other", 0));
    }

    @Test
    void theUpgradeRecipeSurvivesItsStreamCodec() {
        Recipe<SmithingRecipeInput> upgrade = recipe("secret_netherite_scorching_scepter");
        // The serializer's codec has a wildcard type, so it is cast to raw types in order to
        // encode a plain Recipe.
        StreamCodec<RegistryFriendlyByteBuf, Recipe> codec = (StreamCodec) upgrade.getSerializer().streamCodec();
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer());
        codec.encode(buffer, upgrade);
        // The decoded copy is read back from the same buffer, so matching and assembling from it
        // prove that the codec carries the base item and the result.
        Recipe<SmithingRecipeInput> copy = codec.decode(buffer);
        ItemStack result = copy.assemble(smithing(SCORCHING_SCEPTER.get()), null);
        assertTrue(copy.matches(smithing(SCORCHING_SCEPTER.get()), LEVEL));
        assertSame(SCORCHING_SCEPTER.get(), result.getItem());
        assertTrue(hasSecretNetheriteUpgrade(result));
    }
}
