/*
 * Tests magic thistle projectiles. It covers target choice by BaseWandItem, flight without
 * gravity, the 207-tick lifetime, hitbox width by kind, and impact effects by kind. Each scenario
 * gets a fresh player 1000 blocks further along x, so scenarios in the shared level stay apart.
 * hit() builds one fixed layout, a target ahead with two pigs beside it, then fires a single
 * thistle and ticks until it lands.
 */
package calvifen.wandsandroses;

import static calvifen.wandsandroses.TestHost.*;
import static calvifen.wandsandroses.item.MagicThistleKind.*;
import static org.junit.jupiter.api.Assertions.*;

import calvifen.wandsandroses.effect.JinxEffect;
import calvifen.wandsandroses.entity.MagicThistleEntity;
import calvifen.wandsandroses.item.BaseWandItem;
import calvifen.wandsandroses.item.MagicThistleKind;
import calvifen.wandsandroses.item.ModItems;

import org.junit.jupiter.api.Test;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;

class ThistleTest {
    /**
     * Shared x position; it grows by 1000 with every player created here, so no two scenarios
     * overlap.
     */
    private static double site = 100_000;

    private static ServerPlayer player() {
        ServerPlayer player = newPlayer();
        player.moveTo(site += 1000, 0, 0, 0, 0);
        return player;
    }

    private static MagicThistleEntity shoot(ServerPlayer player, MagicThistleKind kind, float damage) {
        MagicThistleEntity thistle = new MagicThistleEntity(level(), player, kind, damage);
        // Pitch and yaw are 0 and inaccuracy is 0, so the thistle flies straight along +z at 1.35
        // blocks a tick.
        thistle.shootFromRotation(player, 0, 0, 0, 1.35F, 0);
        level().addFreshEntity(thistle);
        return thistle;
    }

    // Returns the target 3 ahead, pigs 2.9 and 4.6 from the impact, and the shooter.
    private static LivingEntity[] hit(EntityType<Mob> type, MagicThistleKind kind, float damage, boolean jinxed) {
        ServerPlayer player = player();
        double x = player.getX();
        // The side pigs stand 2.5 blocks left of the target and one block short of it, and 3.5
        // blocks right of it and one block beyond. The toxic test expects only the first of them
        // inside the splash.
        LivingEntity[] all = {spawn(type, x, 0, 3), spawn(PIG, x - 2.5, 0, 2), spawn(PIG, x + 3.5, 0, 4), player};
        if (jinxed) {
            // A 100-tick jinx easily outlasts the three ticks of flight.
            JinxEffect.applyJinx(all[0], 100, player);
        }
        shoot(player, kind, damage);
        // Three ticks at 1.35 blocks a tick cover about 4 blocks, enough to reach the target 3
        // ahead.
        tick(3);
        return all;
    }

    private static float lost(LivingEntity mob) {
        // Damage taken is read as the gap below max health, which assumes the mob spawned at full
        // health.
        return mob.getMaxHealth() - mob.getHealth();
    }

    @Test
    void aShotHomesOnTheNearestLivingEntityInTheAimCone() {
        ServerPlayer player = player();
        double x = player.getX();
        // The player stands alone at a new site, so there is nothing to aim at.
        assertNull(BaseWandItem.findTarget(player));
        spawn(PIG, x, 0, -3);
        spawn(PIG, x + 7, 0, 6);
        Mob ahead = spawn(PIG, x, 0, 20);
        // The pig at (x+7, 6) is about 9.2 away, nearer than the one 20 ahead, yet it is passed
        // over. At roughly 49 degrees off the aim, it lies outside the cone.
        assertSame(ahead, BaseWandItem.findTarget(player));
        Mob aside = spawn(PIG, x + 3, 0, 10);
        // This pig is about 10.4 away and 17 degrees off the aim, nearer than the one ahead and
        // inside the cone. The cone's half-angle is therefore between about 17 and 49 degrees.
        assertSame(aside, BaseWandItem.findTarget(player));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ModItems.ROSE_WAND.get()));
        ModItems.ROSE_WAND.get().use(level(), player, InteractionHand.MAIN_HAND);
        tick(1);
        player.stopUsingItem();
        tick(15);
        // The aside pig takes the 4, so the shot homed on it instead of flying straight at the pig
        // 20 ahead.
        assertEquals(4, lost(aside));
    }

    @Test
    void aThistleHasNoGravityAHitboxByKindAndIsDiscardedAfter207Ticks() {
        ServerPlayer player = player();
        MagicThistleEntity thistle = shoot(player, ROSE, 4);
        double y = thistle.getY();
        tick(207);
        assertFalse(thistle.isRemoved());
        assertEquals(y, thistle.getY(), 1e-9);
        tick(1);
        assertTrue(thistle.isRemoved());
        for (MagicThistleKind kind : MagicThistleKind.values()) {
            // String.matches needs the whole name to fit. Names ending in _CHARGED or _FULL, plus
            // TIME_SNARE and GOATIFY, expect the 0.65 width; every other kind expects 0.25.
            boolean big = kind.name().matches(".*_(CHARGED|FULL)|TIME_SNARE|GOATIFY");
            assertEquals(big ? 0.65F : 0.25F, new MagicThistleEntity(level(), player, kind, 4).getBbWidth(), kind.name());
        }
    }

    @Test
    void aToxicThistlePoisonsItsTargetAndSplashesWithinFourBlocks() {
        LivingEntity[] toxic = hit(ZOMBIE, TOXIC, 4, false);
        assertEquals(4, lost(toxic[0]));
        assertTrue(toxic[0].hasEffect(WandsAndRoses.ZOMBIE_POISONED.getHolder().orElseThrow()));
        // The zombie target gets the mod's zombie poison instead of ordinary poison, while the
        // nearer side pig is splashed with poison at amplifier 1.
        assertFalse(toxic[0].hasEffect(MobEffects.POISON));
        assertEquals(1, toxic[1].getEffect(MobEffects.POISON).getAmplifier());
        assertFalse(toxic[2].hasEffect(MobEffects.POISON));
        assertFalse(toxic[3].hasEffect(MobEffects.POISON));
        var events = level().entityEvents;
        // Expects the last entity event broadcast in the level to have id 3.
        assertEquals(3, events.get(events.size() - 1).id());
    }

    @Test
    void impactsDependOnKindAndSplashSkipsTheDirectHit() {
        assertEquals(4, lost(hit(PIG, JINX, 4, false)[0]));
        // Against an already jinxed target, the same plain jinx thistle deals 8 instead of 4.
        assertEquals(8, lost(hit(PIG, JINX, 4, true)[0]));
        LivingEntity[] charged = hit(PIG, JINX_CHARGED, 12, true);
        // The charged jinx shot keeps its 12 on a jinxed target and jinxes the nearer side pig.
        assertEquals(12, lost(charged[0]));
        assertTrue(JinxEffect.isJinxed(charged[1]));
        LivingEntity[] freezing = hit(PIG, FREEZING_CHARGED, 8, false);
        // The target loses 8, not 16: the splash that hits the nearer pig for 8 leaves out the
        // direct target.
        assertEquals(8, lost(freezing[0]));
        assertEquals(8, lost(freezing[1]));
        assertEquals(3, freezing[1].getEffect(MobEffects.MOVEMENT_SLOWDOWN).getAmplifier());
        assertEquals(14, hit(PIG, FREEZING, 4, false)[0].getTicksFrozen());
        assertEquals(80, hit(PIG, SCORCHING, 4, false)[0].getRemainingFireTicks());
    }
}
