/*
 * Client-side tests against the test host's Minecraft instance. They check the particle providers,
 * the charge-core lifetime, the particles from charging the scorching scepter and from a flying,
 * hitting thistle, and the thistle renderer. MADE is the particle engine's live particle list, so
 * tests compare its size before and after, or read the newest particle from its end.
 */
package calvifen.wandsandroses;

import static org.junit.jupiter.api.Assertions.*;

import calvifen.wandsandroses.entity.MagicThistleEntity;
import calvifen.wandsandroses.item.ModItems;
import calvifen.wandsandroses.particle.ModParticles;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class ClientVisualsTest {
    /**
     * Reading TestHost.HOST here first forces the host to initialise before
     * Minecraft.getInstance() is used, on this line and the next.
     */
    private static final ClientLevel LEVEL = TestHost.HOST == null ? null : Minecraft.getInstance().level;
    private static final List<Particle> MADE = Minecraft.getInstance().particleEngine.particles;

    @Test
    void everyModParticleTypeHasAProviderThatMakesIt() {
        int before = MADE.size();
        // Each type in the mod namespace is spawned once with xSpeed 1, which the charge core
        // reads as size 1. A type with no client provider adds nothing and the count comes up
        // short. The cast assumes every mod type is a SimpleParticleType, as ModParticles declares
        // them.
        BuiltInRegistries.PARTICLE_TYPE.keySet().stream().filter(id -> id.getNamespace().equals(WandsAndRoses.MOD_ID)).forEach(id ->
                LEVEL.addParticle((SimpleParticleType) BuiltInRegistries.PARTICLE_TYPE.get(id), 0, 0, 0, 1, 0, 0));
        // 16 is the number of types declared in ModParticles.
        assertEquals(before + 16, MADE.size());
    }

    @Test
    void chargeParticleStaysPutAndDiesWithinTwoTicks() throws Exception {
        // xSpeed 2.5 is the core's size, not a velocity, so its position must stay at 1, 2, 3.
        LEVEL.addParticle(ModParticles.FREEZING_FULL_CHARGE_CORE.get(), 1, 2, 3, 2.5, 0, 0);
        Particle particle = MADE.get(MADE.size() - 1);
        particle.tick();
        // Particle's position fields are protected, so get reads them by reflection.
        assertEquals(List.of(1.0, 2.0, 3.0), List.of(get(particle, "x"), get(particle, "y"), get(particle, "z")));
        // With a lifetime of 1, this second tick removes the core.
        particle.tick();
        assertFalse(particle.isAlive());
    }

    @Test
    void chargingAThenFlyingAndHittingThistleSpawnParticlesOnTheClient() {
        ClientLevel level = new ClientLevel();
        LocalPlayer player = new LocalPlayer(level);
        level.addFreshEntity(player);
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.SCORCHING_SCEPTER.get()));
        player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < 40; i++) {
            level.tick();
        }
        // After 40 ticks there are 39 charge glows. The 41st tick puts the full-charge core right
        // after them, at index 39.
        assertEquals(39, level.particles.stream().filter(p -> p.type() == ModParticles.SCORCHING_CHARGE_GLOW.get()).count());
        level.tick();
        assertEquals(ModParticles.SCORCHING_FULL_CHARGE_CORE.get(), level.particles.get(39).type());
        player.releaseUsingItem();
        // Clearing the list keeps the charging particles out of the thistle counts below.
        level.particles.clear();
        MagicThistleEntity thistle = new MagicThistleEntity(WandsAndRoses.MAGIC_THISTLE.get(), level);
        thistle.setDeltaMovement(new Vec3(0, 0, 1));
        level.addFreshEntity(thistle);
        level.tick();
        // One tick of a thistle moving at one block per tick adds four particles.
        assertEquals(4, level.particles.size());
        thistle.handleEntityEvent((byte) 3);
        // After entity event 3, ROSE_GLOW particles in the list number 14.
        assertEquals(14, level.particles.stream().filter(p -> p.type() == ModParticles.ROSE_GLOW.get()).count());
    }

    @Test
    @SuppressWarnings({"rawtypes", "unchecked"})
    void thistleRendererIsRegisteredAndDrawsNothing() {
        EntityRendererProvider provider = TestHost.HOST.renderers.renderers.get(WandsAndRoses.MAGIC_THISTLE.get());
        EntityRenderer renderer = provider.create(new EntityRendererProvider.Context());
        MagicThistleEntity thistle = new MagicThistleEntity(WandsAndRoses.MAGIC_THISTLE.get(), LEVEL);
        renderer.render(thistle, 0, 0, null, null, 0); // drawing would need the pose stack or buffers
        ResourceLocation texture = renderer.getTextureLocation(thistle);
        // The renderer's texture path must resolve to a classpath resource under assets, its
        // namespace, then its path.
        assertNotNull(getClass().getResource("/assets/" + texture.getNamespace() + "/" + texture.getPath()));
    }

    private static double get(Particle particle, String field) throws ReflectiveOperationException {
        // The field is looked up on Particle itself, where x, y and z are declared, not on the
        // runtime subclass.
        var declared = Particle.class.getDeclaredField(field);
        declared.setAccessible(true);
        return declared.getDouble(particle);
    }
}
