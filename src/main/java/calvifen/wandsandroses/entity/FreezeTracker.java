/*
 * Builds up freezing on entities from repeated hits and holds them frozen for a fixed window on
 * the server. Each normal hit adds a stack per UUID, lasting 120 ticks from the latest hit, and
 * raises the entity's frozen-ticks counter in proportion; 10 stacks apply slowness amplifier 3 and
 * 15 apply amplifier 10. freezeForDuration starts a 120-tick freeze only when none is active;
 * during an active one it re-applies slowness for the remaining time without extending it. The
 * server tick drops expired stacks and freezes and keeps resetting the frozen counter on each
 * frozen entity still found alive.
 */
package calvifen.wandsandroses.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public final class FreezeTracker {
    private static final int FREEZE_DURATION_TICKS = 120;
    private static final int NORMAL_HITS_TO_FREEZE = 10;
    private static final int NORMAL_HITS_TO_DEEP_FREEZE = 15;

    private static final Map<UUID, Long> FROZEN_UNTIL = new HashMap<>();
    private static final Map<UUID, FreezeStacks> STACKS = new HashMap<>();

    private FreezeTracker() {
    }

    public static void addNormalFreezeStack(LivingEntity living) {
        if (living.level().isClientSide()) {
            return;
        }

        long now = living.level().getServer().getTickCount();
        // A new record starts at count 0, so the first hit makes it 1.
        FreezeStacks stacks = STACKS.computeIfAbsent(living.getUUID(), ignored -> new FreezeStacks(now + FREEZE_DURATION_TICKS));
        // Capped at 15, so hits beyond the fifteenth keep it there while still refreshing the
        // expiry.
        stacks.count = Math.min(NORMAL_HITS_TO_DEEP_FREEZE, stacks.count + 1);
        stacks.expiresAt = now + FREEZE_DURATION_TICKS;

        applyPartialFreeze(living, stacks.count);

        // Every hit at 10 or more stacks calls freezeForDuration again, but an active freeze is
        // not lengthened by it.
        if (stacks.count >= NORMAL_HITS_TO_DEEP_FREEZE) {
            freezeForDuration(living, 10);
        } else if (stacks.count >= NORMAL_HITS_TO_FREEZE) {
            freezeForDuration(living, 3);
        }
    }

    public static void freezeForDuration(LivingEntity living, int slownessAmplifier) {
        if (living.level().isClientSide()) {
            return;
        }

        long now = living.level().getServer().getTickCount();
        Long frozenUntil = FROZEN_UNTIL.get(living.getUUID());
        // Active freeze: slowness lasts only the remaining time, at least 1 tick; with end 1120
        // and now 1050 that is 70 ticks.
        if (frozenUntil != null && frozenUntil > now) {
            int remainingTicks = (int) Math.max(1L, frozenUntil - now);
            MobEffectInstance existing = living.getEffect(MobEffects.MOVEMENT_SLOWDOWN);
            // Keeps a stronger existing slowness, so a later amplifier 3 call never weakens an
            // amplifier 10 freeze.
            int amplifier = existing != null && existing.getAmplifier() > slownessAmplifier
                    ? existing.getAmplifier()
                    : slownessAmplifier;
            living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, remainingTicks, amplifier), living);
            applyVisibleFreeze(living);
            return;
        }

        // No active freeze, so a fresh 120-tick window starts from now.
        FROZEN_UNTIL.put(living.getUUID(), now + FREEZE_DURATION_TICKS);
        MobEffectInstance existing = living.getEffect(MobEffects.MOVEMENT_SLOWDOWN);
        int amplifier = existing != null && existing.getAmplifier() > slownessAmplifier
                ? existing.getAmplifier()
                : slownessAmplifier;
        living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, FREEZE_DURATION_TICKS, amplifier), living);
        applyVisibleFreeze(living);
    }

    public static void tick(MinecraftServer server) {
        long now = server.getTickCount();
        // Stacks vanish 120 ticks after the last hit that refreshed them.
        STACKS.entrySet().removeIf(entry -> entry.getValue().expiresAt <= now);

        Iterator<Map.Entry<UUID, Long>> iterator = FROZEN_UNTIL.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<UUID, Long> entry = iterator.next();
            // Checked before the entity lookup so expired entries skip the search over all levels.
            if (entry.getValue() <= now) {
                iterator.remove();
                continue;
            }

            LivingEntity living = findLiving(server, entry.getKey());
            // Dead or unfound entities lose their freeze entry right away.
            if (living != null && living.isAlive()) {
                applyVisibleFreeze(living);
            } else {
                iterator.remove();
            }
        }
    }

    private static LivingEntity findLiving(MinecraftServer server, UUID uuid) {
        for (ServerLevel level : server.getAllLevels()) {
            Entity entity = level.getEntity(uuid);
            if (entity instanceof LivingEntity living) {
                return living;
            }
        }
        return null;
    }

    private static void applyVisibleFreeze(LivingEntity living) {
        // Twice the required amount keeps the counter at full freeze even as it ticks down between
        // calls.
        living.setTicksFrozen(living.getTicksRequiredToFreeze() * 2);
    }

    private static void applyPartialFreeze(LivingEntity living, int stacks) {
        int required = living.getTicksRequiredToFreeze();
        // Multiplying before dividing keeps integer precision: with required 140, 5 stacks give
        // 70, while 10 stacks give 140, capped to 139 so a partial freeze stays just below full.
        // The max below never lowers a higher existing value.
        int partialFreeze = Math.min(required - 1, required * stacks / NORMAL_HITS_TO_FREEZE);
        living.setTicksFrozen(Math.max(living.getTicksFrozen(), partialFreeze));
    }

    /**
     * Hit count and the tick when the stacks expire for one entity.
     */
    private static final class FreezeStacks {
        private int count;
        private long expiresAt;

        private FreezeStacks(long expiresAt) {
            this.expiresAt = expiresAt;
        }
    }
}
