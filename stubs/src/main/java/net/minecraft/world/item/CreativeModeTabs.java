// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only two of Minecraft's creative tabs exist here.
 */
public final class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> COMBAT = new ResourceKey<>(ResourceLocation.withDefaultNamespace("combat"));
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = new ResourceKey<>(ResourceLocation.withDefaultNamespace("ingredients"));

    private CreativeModeTabs() {
    }
}
