/*
 * Declares the mod's items as RegistryObject entries on WandsAndRoses.ITEMS: six plain petal items
 * and five wands. Each wand is given a durability, a thistle kind and a shot count, and three of
 * them are charged wands with damage values. isWand compares an item with the five wand entries
 * through get, so it relies on the registry having been filled.
 */
package calvifen.wandsandroses.item;

import calvifen.wandsandroses.WandsAndRoses;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.RegistryObject;

public final class ModItems {
    public static final RegistryObject<Item> ROSE_PETALS = WandsAndRoses.ITEMS.register("rose_petals", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PURPLE_DYED_PETALS = WandsAndRoses.ITEMS.register("purple_dyed_petals", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> IMBUED_PURPUR_PETALS = WandsAndRoses.ITEMS.register("imbued_purpur_petals", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> RUINED_PETALS = WandsAndRoses.ITEMS.register("ruined_petals", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> PETALS_OF_THE_AFTERLIFE = WandsAndRoses.ITEMS.register("petals_of_the_afterlife", () -> new Item(new Item.Properties()));
    public static final RegistryObject<Item> IMBUED_ROSE_PETALS = WandsAndRoses.ITEMS.register("imbued_rose_petals", () -> new Item(new Item.Properties()));

    public static final RegistryObject<Item> ROSE_WAND = WandsAndRoses.ITEMS.register("rose_wand",
            () -> new BaseWandItem(new Item.Properties().durability(250), MagicThistleKind.ROSE, 30));
    public static final RegistryObject<Item> TOXIC_TROUBLE = WandsAndRoses.ITEMS.register("toxic_trouble",
            () -> new BaseWandItem(new Item.Properties().durability(500), MagicThistleKind.TOXIC, 30));
    public static final RegistryObject<Item> SCORCHING_SCEPTER = WandsAndRoses.ITEMS.register("scorching_scepter",
            () -> new ChargedWandItem(new Item.Properties().durability(500), MagicThistleKind.SCORCHING, 18, 12.0F, 16.0F));
    public static final RegistryObject<Item> WAND_OF_FREEZING = WandsAndRoses.ITEMS.register("wand_of_freezing",
            () -> new ChargedWandItem(new Item.Properties().durability(500), MagicThistleKind.FREEZING, 20, 8.0F, 12.0F));
    public static final RegistryObject<Item> STAFF_OF_JINXING = WandsAndRoses.ITEMS.register("staff_of_jinxing",
            () -> new ChargedWandItem(new Item.Properties().durability(500), MagicThistleKind.JINX, 30, 12.0F, 12.0F, 30));

    private ModItems() {
    }

    /**
     * The body is empty. Calling it loads the class, which runs the static initializers that
     * create the registry entries above.
     */
    public static void register() {
    }

    public static boolean isWand(Item item) {
        return item == ROSE_WAND.get()
                || item == TOXIC_TROUBLE.get()
                || item == SCORCHING_SCEPTER.get()
                || item == WAND_OF_FREEZING.get()
                || item == STAFF_OF_JINXING.get();
    }
}
