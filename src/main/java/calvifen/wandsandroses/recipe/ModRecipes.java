/*
 * Holds the mod's recipe serializers in a Forge deferred register. The two gamble recipes use the
 * stock SimpleCraftingRecipeSerializer, which builds each recipe from a constructor reference and
 * reads no extra fields. The netherite upgrade supplies its own nested Serializer. Calling the
 * empty register method triggers class initialisation, so these static fields and their entries
 * exist before the register is attached.
 */
package calvifen.wandsandroses.recipe;

import calvifen.wandsandroses.WandsAndRoses;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, WandsAndRoses.MOD_ID);

    /**
     * SimpleCraftingRecipeSerializer hands its factory only the crafting book category. The
     * constructor reference must therefore match that single-argument factory.
     */
    public static final RegistryObject<RecipeSerializer<RosePetalDyeGambleRecipe>> ROSE_PETAL_DYE_GAMBLE =
            RECIPE_SERIALIZERS.register("rose_petal_dye_gamble",
                    () -> new SimpleCraftingRecipeSerializer<>(RosePetalDyeGambleRecipe::new));
    public static final RegistryObject<RecipeSerializer<PurpurPetalLapisGambleRecipe>> PURPUR_PETAL_LAPIS_GAMBLE =
            RECIPE_SERIALIZERS.register("purpur_petal_lapis_gamble",
                    () -> new SimpleCraftingRecipeSerializer<>(PurpurPetalLapisGambleRecipe::new));
    public static final RegistryObject<RecipeSerializer<SecretNetheriteWandUpgradeRecipe>> SECRET_NETHERITE_WAND_UPGRADE =
            RECIPE_SERIALIZERS.register("secret_netherite_wand_upgrade", SecretNetheriteWandUpgradeRecipe.Serializer::new);

    private ModRecipes() {
    }

    /**
     * Calling this loads the class, which runs the static register calls above.
     */
    public static void register() {
    }
}
