/*
 * Marks living entities as jinxed on the server by storing, per entity UUID, the server tick when
 * the jinx ends, alongside a jinx effect and a glowing effect. isJinxed trusts the effect first
 * and otherwise falls back to that stored end tick. A per-tick pass drops records that have
 * expired or whose entity cannot be found, clearing glowing and any stored damage value with them,
 * and otherwise spawns particles on the entity. A second map holds one pending damage value per
 * entity, written by noteExpectedDamage and read once by consumeExpectedDamage.
 */
package calvifen.wandsandroses.effect;

import calvifen.wandsandroses.WandsAndRoses;
import calvifen.wandsandroses.particle.ModParticles;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class JinxEffect extends MobEffect {
    private static final Map<UUID, Long> TRACKED = new HashMap<>();
    private static final Map<UUID, Float> EXPECTED_DAMAGE = new HashMap<>();

    public JinxEffect() {
        super(MobEffectCategory.HARMFUL, 0x7A2AA8);
    }

    public static void applyJinx(LivingEntity living, int durationTicks, LivingEntity source) {
        if (living.level().isClientSide()) {
            return;
        }
        // End tick is the current tick plus the duration, so jinxing at tick 1000 for 200 ticks
        // stores 1200; a repeat jinx overwrites the earlier record.
        TRACKED.put(living.getUUID(), (long) living.level().getServer().getTickCount() + durationTicks);
        living.addEffect(new MobEffectInstance(WandsAndRoses.JINX.getHolder().orElseThrow(), durationTicks), source);
        // Glowing uses amplifier 0 with the ambient and visible flags both off.
        living.addEffect(new MobEffectInstance(MobEffects.GLOWING, durationTicks, 0, false, false), source);
    }

    public static boolean isJinxed(LivingEntity living) {
        if (living.hasEffect(WandsAndRoses.JINX.getHolder().orElseThrow())) {
            return true;
        }
        // Fallback for when the effect is absent: the record counts only while its end tick is
        // later than now.
        Long until = TRACKED.get(living.getUUID());
        if (until != null && living.level().getServer() != null
                && until > living.level().getServer().getTickCount()) {
            return true;
        }
        // Reached with a missing or stale record; removing it means a later call finds nothing.
        TRACKED.remove(living.getUUID());
        return false;
    }

    public static void noteExpectedDamage(LivingEntity living, float damage) {
        EXPECTED_DAMAGE.put(living.getUUID(), damage);
    }

    /**
     * Removal makes this a one-shot read: a second call, or a call with nothing noted, returns 0.
     */
    public static float consumeExpectedDamage(LivingEntity living) {
        Float damage = EXPECTED_DAMAGE.remove(living.getUUID());
        return damage == null ? 0.0F : damage;
    }

    public static void tick(MinecraftServer server) {
        if (TRACKED.isEmpty()) {
            return;
        }
        long now = server.getTickCount();
        Iterator<Map.Entry<UUID, Long>> iterator = TRACKED.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Long> entry = iterator.next();
            LivingEntity living = findLiving(server, entry.getKey());
            // An entity not found in any level is treated as expired even if time remains.
            if (entry.getValue() <= now || living == null) {
                EXPECTED_DAMAGE.remove(entry.getKey());
                iterator.remove();
                if (living != null && living.hasEffect(MobEffects.GLOWING)) {
                    living.removeEffect(MobEffects.GLOWING);
                }
                continue;
            }

            // Runs on ticks divisible by 5 (1000, 1005, ...), with particle spread scaled to the
            // entity's bounding box.
            if (now % 5L == 0L && living.level() instanceof ServerLevel level) {
                level.sendParticles(
                        ModParticles.JINX_BUBBLE.get(),
                        living.getX(),
                        living.getY(0.65D),
                        living.getZ(),
                        2,
                        living.getBbWidth() * 0.35D,
                        living.getBbHeight() * 0.35D,
                        living.getBbWidth() * 0.35D,
                        0.015D
                );
                level.sendParticles(
                        ModParticles.JINX_GLOW.get(),
                        living.getX(),
                        living.getY(0.55D),
                        living.getZ(),
                        1,
                        living.getBbWidth() * 0.25D,
                        living.getBbHeight() * 0.25D,
                        living.getBbWidth() * 0.25D,
                        0.01D
                );
            }
        }
    }

    /**
     * Checks each level in turn and returns the first living match, or null if none is loaded.
     */
    private static LivingEntity findLiving(MinecraftServer server, UUID uuid) {
        for (ServerLevel level : server.getAllLevels()) {
            Entity entity = level.getEntity(uuid);
            if (entity instanceof LivingEntity living) {
                return living;
            }
        }
        return null;
    }
}
