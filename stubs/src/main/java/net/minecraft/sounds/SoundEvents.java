// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent AMETHYST_BLOCK_CHIME = of("block.amethyst_block.chime");
    public static final SoundEvent AMETHYST_BLOCK_RESONATE = of("block.amethyst_block.resonate");
    public static final SoundEvent TRIDENT_THROW = of("item.trident.throw");
    public static final SoundEvent FIRECHARGE_USE = of("item.firecharge.use");
    public static final SoundEvent GOAT_AMBIENT = of("entity.goat.ambient");
    public static final SoundEvent GENERIC_EXPLODE = of("entity.generic.explode");
    public static final SoundEvent BEACON_ACTIVATE = of("block.beacon.activate");

    private SoundEvents() {
    }

    /**
     * Not registered here; the game puts each of these sounds in its sound event registry.
     */
    private static SoundEvent of(String name) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
