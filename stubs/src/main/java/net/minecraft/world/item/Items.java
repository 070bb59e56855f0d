// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla items that the mod and its data name. */
public final class Items {
    public static final Item AIR = register("air");
    public static final Item LAPIS_LAZULI = register("lapis_lazuli");
    public static final Item PURPLE_DYE = register("purple_dye");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template");

    private Items() {
    }

    private static Item register(String name) {
        Item item = new Item(new Item.Properties());
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
