/*
 * Runs wand abilities on the server. handleAbility admits a request only while a wand is held, no
 * shared active-ability window is open and that ability's cooldown has passed; it then fires a
 * bolt or applies buffs. tick, driven by the caller with the server, drops finished player state
 * and expiry entries and keeps each goatified original pinned to its goat until restore puts its
 * flags back. All timing compares server tick counts, and per-entity state sits in static maps
 * keyed by UUID, shared across every level.
 */
package calvifen.wandsandroses.item;

import calvifen.wandsandroses.entity.MagicThistleEntity;
import calvifen.wandsandroses.particle.ModParticles;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.phys.Vec3;

/** Server-authoritative implementations of Jinx's player-exclusive wand abilities. */
public final class WandAbilityManager {
	/**
	 * ARCANE_BURST skips the wand check and goes to tryArcaneBurst; an unknown id that passes the
	 * wand check still creates a PlayerState, then falls to the empty default.
	 */
	public static final int TIME_SNARE = 1;
	public static final int ARCANE = 2;
	public static final int GOATIFY = 3;
	public static final int ARCANE_BURST = 4;

	/**
	 * All durations and cooldowns are server ticks; at 20 ticks per second GOATIFY_DURATION of 160
	 * is 8 seconds.
	 */
	private static final int DEFAULT_COOLDOWN = 460;
	private static final int ARCANE_COOLDOWN = 700;
	private static final int ARCANE_DURATION = 360;
	private static final int ARCANE_BURST_COOLDOWN = 14;
	/**
	 * Bursts allowed per Arcane activation; spending the last one ends Arcane early and restarts
	 * its cooldown.
	 */
	private static final int ARCANE_MAX_BURSTS = 4;
	private static final int GOATIFY_DURATION = 160;
	/**
	 * Burst radius in blocks; the box query is inflated by it, then a squared-distance check trims
	 * the box corners to a sphere.
	 */
	private static final double SPLASH_RADIUS = 8.0D;
	private static final String GOATIFY_PROXY_TAG = "asertor_goatify_proxy";

	/**
	 * Per-player cooldowns and windows; tick drops an entry once every window has passed.
	 */
	private static final Map<UUID, PlayerState> PLAYER_STATES = new HashMap<>();
	/**
	 * Keyed by the original entity's UUID, each entry naming its proxy goat.
	 */
	private static final Map<UUID, GoatifiedEntity> GOATIFIED = new HashMap<>();
	/**
	 * Separate expiry ticks that undo invulnerability, NoAI and the proxy goat apart from the
	 * GOATIFIED entry; restore removes the first two so they cannot fire after it.
	 */
	private static final Map<UUID, Integer> INVULNERABILITY_EXPIRES = new HashMap<>();
	private static final Map<UUID, Integer> NO_AI_EXPIRES = new HashMap<>();
	private static final Map<UUID, Integer> GOAT_EXPIRES = new HashMap<>();

	private WandAbilityManager() {
	}

	/**
	 * ARCANE_BURST is checked first, so a burst needs no held wand and is not blocked by the
	 * shared active-ability window.
	 */
	public static void handleAbility(ServerPlayer player, int ability) {
		if (ability == ARCANE_BURST) {
			tryArcaneBurst(player);
			return;
		}

		if (!isHoldingWand(player)) {
			return;
		}

		long now = player.server.getTickCount();
		// The active-window check below blocks every new ability until the current one's window
		// ends, on top of each ability's own cooldown.
		PlayerState state = PLAYER_STATES.computeIfAbsent(player.getUUID(), ignored -> new PlayerState());

		if (state.hasActiveAbility(now)) {
			return;
		}

		switch (ability) {
			case TIME_SNARE -> {
				if (now < state.timeSnareCooldownUntil) {
					return;
				}

				// Example: a cast at tick 1000 sets the cooldown to 1460 and blocks other
				// abilities until 1140.
				state.timeSnareCooldownUntil = now + DEFAULT_COOLDOWN;
				state.activeAbilityUntil = now + 140L;
				fireAbilityBolt(player, MagicThistleKind.TIME_SNARE);
			}
			case ARCANE -> {
				if (now < state.arcaneCooldownUntil) {
					return;
				}

				state.arcaneCooldownUntil = now + ARCANE_COOLDOWN;
				state.arcaneActiveUntil = now + ARCANE_DURATION;
				// Arcane's window equals its buff duration, so no other ability starts while it
				// runs unless the last burst closes it early.
				state.activeAbilityUntil = state.arcaneActiveUntil;
				state.arcaneBurstsRemaining = ARCANE_MAX_BURSTS;
				applyArcane(player);
			}
			case GOATIFY -> {
				if (now < state.goatifyCooldownUntil) {
					return;
				}

				state.goatifyCooldownUntil = now + DEFAULT_COOLDOWN;
				state.activeAbilityUntil = now + GOATIFY_DURATION;
				fireAbilityBolt(player, MagicThistleKind.GOATIFY);
			}
			default -> {
			}
		}
	}

	public static void tick(MinecraftServer server) {
		long now = server.getTickCount();
		PLAYER_STATES.entrySet().removeIf(entry -> entry.getValue().isInactive(now));
		clearExpiredInvulnerability(server, now);
		clearExpiredNoAi(server, now);
		clearExpiredGoats(server, now);

		Iterator<Map.Entry<UUID, GoatifiedEntity>> iterator = GOATIFIED.entrySet().iterator();
		while (iterator.hasNext()) {
			GoatifiedEntity state = iterator.next().getValue();
			LivingEntity original = findLiving(server, state.originalUuid);
			Goat goat = findGoat(server, state.goatUuid);

			// Restore when the original or goat is missing or dead, or the duration has run out.
			if (original == null || !original.isAlive() || goat == null || !goat.isAlive() || now >= state.restoreAtTick) {
				if (original != null && original.isAlive() && goat != null) {
					// Moving the original onto the goat first makes it reappear at the goat's last
					// spot.
					original.teleportTo(goat.getX(), goat.getY(), goat.getZ());
				}

				restore(original, state);
				if (goat != null) {
					goat.discard();
				}
				GOAT_EXPIRES.remove(state.goatUuid);
				// An original that is not loaded (logged out, chunk unloaded) keeps its entry, so it is
				// restored once it is found again.
				if (original != null) {
					iterator.remove();
				}
				continue;
			}

			// Re-adds invisibility only if this code added it and something removed it, lasting
			// just the ticks left; restoreAtTick 1160 at now 1100 gives 60, and Math.max keeps it
			// at least 1.
			if (state.addedInvisibility && !original.hasEffect(MobEffects.INVISIBILITY)) {
				original.addEffect(new MobEffectInstance(
						MobEffects.INVISIBILITY,
						Math.max(1, (int) (state.restoreAtTick - now)),
						0,
						false,
						false
				), original);
			}
			// Teleporting every tick keeps the hidden original on its goat, so it follows the
			// goat's movement.
			original.teleportTo(goat.getX(), goat.getY(), goat.getZ());
		}
	}

	public static void goatify(ServerLevel level, LivingEntity target) {
		// Goatifying twice would overwrite the saved state with the already-changed flags. A proxy
		// goat is never goatified itself, or a direct hit's splash would goatify the new goat.
		if (GOATIFIED.containsKey(target.getUUID()) || target.getTags().contains(GOATIFY_PROXY_TAG)) {
			return;
		}

		// If no goat can be made, the target is left unchanged.
		Goat goat = EntityType.GOAT.create(level);

		if (goat == null) {
			return;
		}

		goat.moveTo(target.getX(), target.getY(), target.getZ(), target.getYRot(), 0.0F);
		goat.setXRot(0.0F);
		if (target instanceof ServerPlayer && goat.getAttribute(Attributes.MOVEMENT_SPEED) != null) {
			goat.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.16D);
		}
		goat.addTag(GOATIFY_PROXY_TAG);
		goat.getBrain().setMemory(MemoryModuleType.RAM_COOLDOWN_TICKS, 20);
		level.addFreshEntity(goat);

		// Prior flags are read before any is changed so restore can put back the exact earlier
		// values.
		boolean wasInvisible = target.isInvisible();
		boolean wasNoAi = target instanceof Mob mob && mob.isNoAi();
		boolean wasInvulnerable = target.isInvulnerable();
		// Only an invisibility effect added here is removed later; an existing one is left to run
		// its course.
		boolean addedInvisibility = !target.hasEffect(MobEffects.INVISIBILITY);

		if (addedInvisibility) {
			target.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, GOATIFY_DURATION, 0, false, false), target);
		}
		target.setInvisible(true);
		target.setInvulnerable(true);
		// Example: tick 1000 gives 1160, shared by the goatified entry, both expiry maps and the
		// goat's expiry.
		int expires = level.getServer().getTickCount() + GOATIFY_DURATION;
		// As with AI below, an entity that was already invulnerable gets no expiry entry.
		if (!wasInvulnerable) {
			INVULNERABILITY_EXPIRES.put(target.getUUID(), expires);
		}
		if (target instanceof Mob mob) {
			if (!wasNoAi) {
				NO_AI_EXPIRES.put(target.getUUID(), expires);
			}
			mob.setNoAi(true);
		}
		if (target instanceof ServerPlayer) {
			target.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, GOATIFY_DURATION, 255), target);
			target.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, GOATIFY_DURATION, 255), target);
			target.addEffect(new MobEffectInstance(MobEffects.DIG_SLOWDOWN, GOATIFY_DURATION, 255), target);
		}
		GOATIFIED.put(target.getUUID(), new GoatifiedEntity(
				target.getUUID(),
				goat.getUUID(),
				expires,
				wasInvisible,
				wasNoAi,
				wasInvulnerable,
				addedInvisibility
		));
		// Lets clearExpiredGoats discard the goat at expiry even when no GOATIFIED entry handles
		// it.
		GOAT_EXPIRES.put(goat.getUUID(), expires);
	}

	/**
	 * Aims the bolt along the player's view with 0.4 inaccuracy and passes it a target when
	 * BaseWandItem.findTarget returns one; the null player lets every nearby player hear the
	 * sound.
	 */
	private static void fireAbilityBolt(ServerPlayer player, MagicThistleKind kind) {
		MagicThistleEntity bolt = new MagicThistleEntity(player.serverLevel(), player, kind, 0.0F);
		bolt.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, BaseWandItem.PROJECTILE_SPEED, 0.4F);

		Entity target = BaseWandItem.findTarget(player);

		if (target != null) {
			bolt.setTarget(target);
		}

		player.serverLevel().addFreshEntity(bolt);
		player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 0.75F, 1.15F);
	}

	private static void tryArcaneBurst(ServerPlayer player) {
		long now = player.server.getTickCount();
		PlayerState state = PLAYER_STATES.get(player.getUUID());
		// Ignored unless Arcane is running, 14 ticks have passed since the last burst and bursts
		// remain.
		if (state == null || now >= state.arcaneActiveUntil || now < state.nextArcaneBurstTick || state.arcaneBurstsRemaining <= 0) {
			return;
		}

		state.nextArcaneBurstTick = now + ARCANE_BURST_COOLDOWN;
		state.arcaneBurstsRemaining--;

		// Every living entity within 8 blocks of the player, except the player, takes 20 damage
		// counted as a player attack.
		for (LivingEntity target : player.level().getEntitiesOfClass(LivingEntity.class, player.getBoundingBox().inflate(SPLASH_RADIUS), LivingEntity::isAlive)) {
			if (target == player || target.distanceToSqr(player) > SPLASH_RADIUS * SPLASH_RADIUS) {
				continue;
			}

			target.hurt(player.damageSources().playerAttack(player), 20.0F);
		}

		Vec3 center = player.position().add(0.0D, player.getBbHeight() * 0.55D, 0.0D);
		player.serverLevel().sendParticles(ModParticles.JINX_WHITE_GLOW.get(), center.x, center.y, center.z, 96, 1.4D, 1.0D, 1.4D, 0.18D);
		player.serverLevel().sendParticles(ModParticles.ROSE_GLOW.get(), center.x, center.y, center.z, 96, 1.8D, 1.2D, 1.8D, 0.2D);
		player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.GENERIC_EXPLODE, SoundSource.PLAYERS, 0.7F, 1.65F);

		// After the fourth burst Arcane ends this tick and its cooldown restarts from now:
		// activating at 1000 gives cooldown 1700, and a last burst at 1050 moves it to 1750.
		if (state.arcaneBurstsRemaining <= 0) {
			state.arcaneActiveUntil = now;
			state.activeAbilityUntil = now;
			state.arcaneCooldownUntil = now + ARCANE_COOLDOWN;
			clearArcaneEffects(player);
		}
	}

	/**
	 * Each effect lasts ARCANE_DURATION, matching arcaneActiveUntil, so the buffs run out as the
	 * window closes unless bursts end it first.
	 */
	private static void applyArcane(ServerPlayer player) {
		player.addEffect(new MobEffectInstance(MobEffects.GLOWING, ARCANE_DURATION), player);
		player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, ARCANE_DURATION, 25), player);
		player.addEffect(new MobEffectInstance(MobEffects.ABSORPTION, ARCANE_DURATION, 25), player);
		player.addEffect(new MobEffectInstance(MobEffects.REGENERATION, ARCANE_DURATION, 2), player);
		player.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, ARCANE_DURATION), player);
		player.serverLevel().sendParticles(ModParticles.JINX_WHITE_GLOW.get(), player.getX(), player.getY(0.65D), player.getZ(), 48, 0.45D, 0.75D, 0.45D, 0.08D);
		player.level().playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS, 0.7F, 1.65F);
	}

	/**
	 * Removes each effect applyArcane gives, whatever its source.
	 */
	private static void clearArcaneEffects(ServerPlayer player) {
		player.removeEffect(MobEffects.GLOWING);
		player.removeEffect(MobEffects.DAMAGE_RESISTANCE);
		player.removeEffect(MobEffects.ABSORPTION);
		player.removeEffect(MobEffects.REGENERATION);
		player.removeEffect(MobEffects.FIRE_RESISTANCE);
	}

	/**
	 * A wand in either hand counts.
	 */
	private static boolean isHoldingWand(ServerPlayer player) {
		return ModItems.isWand(player.getMainHandItem().getItem()) || ModItems.isWand(player.getOffhandItem().getItem());
	}

	/**
	 * A null original is skipped and its GOATIFIED entry stays for a later retry; the expiry
	 * entries are dropped first so clearExpired cannot later reset the flags restored here.
	 */
	private static void restore(LivingEntity original, GoatifiedEntity state) {
		if (original == null) {
			return;
		}
		INVULNERABILITY_EXPIRES.remove(state.originalUuid);
		NO_AI_EXPIRES.remove(state.originalUuid);

		original.setInvisible(state.wasInvisible);
		if (state.addedInvisibility) {
			original.removeEffect(MobEffects.INVISIBILITY);
		}
		original.setInvulnerable(state.wasInvulnerable);
		if (original instanceof Mob mob) {
			mob.setNoAi(state.wasNoAi);
		}
		// Only players received these debuffs in goatify.
		if (original instanceof ServerPlayer) {
			original.removeEffect(MobEffects.MOVEMENT_SLOWDOWN);
			original.removeEffect(MobEffects.WEAKNESS);
			original.removeEffect(MobEffects.DIG_SLOWDOWN);
		}
	}

	private static void clearExpiredInvulnerability(MinecraftServer server, long now) {
		clearExpired(server, now, INVULNERABILITY_EXPIRES, living -> living.setInvulnerable(false));
	}

	private static void clearExpiredNoAi(MinecraftServer server, long now) {
		clearExpired(server, now, NO_AI_EXPIRES, living -> {
			if (living instanceof Mob mob) {
				mob.setNoAi(false);
			}
		});
	}

	/**
	 * A due entry is removed even when its entity cannot be found, and then the action does not
	 * run.
	 */
	private static void clearExpired(MinecraftServer server, long now, Map<UUID, Integer> map, Consumer<LivingEntity> action) {
		Iterator<Map.Entry<UUID, Integer>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<UUID, Integer> entry = iterator.next();
			if (now < entry.getValue()) {
				continue;
			}

			LivingEntity living = findLiving(server, entry.getKey());
			if (living != null) {
				action.accept(living);
			}
			iterator.remove();
		}
	}

	private static void clearExpiredGoats(MinecraftServer server, long now) {
		Iterator<Map.Entry<UUID, Integer>> iterator = GOAT_EXPIRES.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<UUID, Integer> entry = iterator.next();
			if (now < entry.getValue()) {
				continue;
			}

			Goat goat = findGoat(server, entry.getKey());
			if (goat != null) {
				goat.discard();
			}
			iterator.remove();
		}
	}

	/**
	 * Searches every loaded level and returns the first living entity with that UUID, or null.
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

	/**
	 * An entity with this UUID that is not a Goat yields null.
	 */
	private static Goat findGoat(MinecraftServer server, UUID uuid) {
		for (ServerLevel level : server.getAllLevels()) {
			Entity entity = level.getEntity(uuid);
			if (entity instanceof Goat goat) {
				return goat;
			}
		}

		return null;
	}

	/**
	 * Fields are absolute server ticks; the zero defaults mean every window has already passed for
	 * a new state.
	 */
	private static final class PlayerState {
		private long timeSnareCooldownUntil;
		private long arcaneCooldownUntil;
		private long goatifyCooldownUntil;
		private long arcaneActiveUntil;
		private long activeAbilityUntil;
		private long nextArcaneBurstTick;
		private int arcaneBurstsRemaining;

		private boolean hasActiveAbility(long now) {
			return now < activeAbilityUntil;
		}

		/**
		 * True once every window has passed, which lets tick drop the entry; a later cast simply
		 * recreates it from zeros.
		 */
		private boolean isInactive(long now) {
			return now >= timeSnareCooldownUntil
					&& now >= arcaneCooldownUntil
					&& now >= goatifyCooldownUntil
					&& now >= arcaneActiveUntil
					&& now >= activeAbilityUntil;
		}
	}

	/**
	 * Snapshot taken by goatify before it changes the target; restore reads the was flags and
	 * addedInvisibility.
	 */
	private record GoatifiedEntity(
			UUID originalUuid,
			UUID goatUuid,
			long restoreAtTick,
			boolean wasInvisible,
			boolean wasNoAi,
			boolean wasInvulnerable,
			boolean addedInvisibility
	) {
	}
}
