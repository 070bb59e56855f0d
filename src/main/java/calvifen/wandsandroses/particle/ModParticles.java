/*
 * Declares the mod's particle types in one Forge deferred register under the mod id. Each constant
 * is a RegistryObject handle whose SimpleParticleType is built only when the register fires.
 * Calling get() on a handle before registration has run therefore fails. Every type is created
 * through the same helper, so they differ only in their id strings, which become the registry
 * paths.
 */
package calvifen.wandsandroses.particle;

import calvifen.wandsandroses.WandsAndRoses;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The client providers for these are registered in ClientWandsAndRoses.registerParticleProviders.
 */
public final class ModParticles {
    /**
     * Entries land in the particle type registry namespaced by WandsAndRoses.MOD_ID.
     * ClientVisualsTest relies on that namespace to find them all.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, WandsAndRoses.MOD_ID);

    /**
     * There are sixteen types in all. ClientVisualsTest expects exactly this many in the mod
     * namespace, so adding or removing one also means changing that test's count.
     */
    public static final RegistryObject<SimpleParticleType> ROSE_GLOW = register("rose_glow");
    public static final RegistryObject<SimpleParticleType> TOXIC_GLOW = register("toxic_glow");
    public static final RegistryObject<SimpleParticleType> SCORCHING_GLOW = register("scorching_glow");
    public static final RegistryObject<SimpleParticleType> SCORCHING_CHARGED_GLOW = register("scorching_charged_glow");
    public static final RegistryObject<SimpleParticleType> SCORCHING_FULL_CHARGE_GLOW = register("scorching_full_charge_glow");
    public static final RegistryObject<SimpleParticleType> FREEZING_GLOW = register("freezing_glow");
    public static final RegistryObject<SimpleParticleType> FREEZING_CHARGED_GLOW = register("freezing_charged_glow");
    public static final RegistryObject<SimpleParticleType> FREEZING_FULL_CHARGE_GLOW = register("freezing_full_charge_glow");
    public static final RegistryObject<SimpleParticleType> JINX_BUBBLE = register("jinx_bubble");
    public static final RegistryObject<SimpleParticleType> JINX_GLOW = register("jinx_glow");
    public static final RegistryObject<SimpleParticleType> JINX_WHITE_GLOW = register("jinx_white_glow");
    /**
     * This is a different type from SCORCHING_CHARGED_GLOW above, despite the similar name.
     * ClientVisualsTest counts this one as the glow spawned each tick while the scorching scepter
     * charges.
     */
    public static final RegistryObject<SimpleParticleType> SCORCHING_CHARGE_GLOW = register("scorching_charge_glow");
    public static final RegistryObject<SimpleParticleType> SCORCHING_FULL_CHARGE_CORE = register("scorching_full_charge_core");
    public static final RegistryObject<SimpleParticleType> FREEZING_CHARGE_GLOW = register("freezing_charge_glow");
    public static final RegistryObject<SimpleParticleType> FREEZING_FULL_CHARGE_CORE = register("freezing_full_charge_core");
    public static final RegistryObject<SimpleParticleType> JINX_CHARGE_GLOW = register("jinx_charge_glow");

    private ModParticles() {
    }

    private static RegistryObject<SimpleParticleType> register(String name) {
        // Passing false leaves the usual particle limiting in place, so these spawns follow the
        // normal distance and particle-setting culling. The supplier makes a new instance when the
        // register runs it.
        return PARTICLES.register(name, () -> new SimpleParticleType(false));
    }
}
