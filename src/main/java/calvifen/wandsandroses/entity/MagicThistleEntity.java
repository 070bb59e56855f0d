/*
 * A gravity-free, homing magic bolt whose trail, size, impact burst, direct effect and area splash
 * all depend on a kind synced to clients as an enum ordinal. On the server, each tick steers the
 * bolt toward a target remembered by UUID and discards it once its lifetime runs out. On the
 * client, each tick draws a particle trail along the last step. When something is hit, super.onHit
 * routes entity hits to onHitEntity for damage and the direct effect. onHit then splashes nearby
 * living entities, broadcasts event 3 so clients draw a burst, and removes the bolt.
 */
package calvifen.wandsandroses.entity;

import calvifen.wandsandroses.WandsAndRoses;
import calvifen.wandsandroses.effect.JinxEffect;
import calvifen.wandsandroses.item.MagicThistleKind;
import calvifen.wandsandroses.item.ModItems;
import calvifen.wandsandroses.item.WandAbilityManager;
import calvifen.wandsandroses.particle.ModParticles;

import java.util.UUID;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class MagicThistleEntity extends ThrowableItemProjectile {
    /**
     * Held as an ordinal so both sides agree on the kind; kind() turns any out-of-range value into
     * ROSE.
     */
    private static final EntityDataAccessor<Integer> KIND = SynchedEntityData.defineId(MagicThistleEntity.class, EntityDataSerializers.INT);
    /**
     * Used for the direct hit and also as the per-entity splash damage of the two stronger
     * freezing kinds.
     */
    private static final EntityDataAccessor<Float> DIRECT_DAMAGE = SynchedEntityData.defineId(MagicThistleEntity.class, EntityDataSerializers.FLOAT);

    /**
     * Squared so it can be compared with distanceToSqr without a square root: 64 blocks gives
     * 4096.
     */
    private static final double HOMING_RANGE_SQR = 64.0 * 64.0;
    /**
     * The fraction of the way the velocity is blended toward the wanted direction each tick, so
     * turns are gradual rather than instant.
     */
    private static final double HOMING_STRENGTH = 0.16;
    /**
     * Each steering step rescales the velocity to this length, so a homing bolt always ends up at
     * this speed whatever it was thrown with.
     */
    private static final double BOLT_SPEED = 1.35;
    private static final int MAX_LIFETIME_TICKS = 207;

    /**
     * Kept as a UUID and looked up again each tick; once cleared it is never set again here, so
     * homing stops for good.
     */
    private UUID targetUuid;

    public MagicThistleEntity(EntityType<? extends MagicThistleEntity> type, Level level) {
        super(type, level);
    }

    /**
     * refreshDimensions is needed because getDimensions depends on KIND, and the bounding box was
     * sized while KIND still held the ROSE default.
     */
    public MagicThistleEntity(Level level, LivingEntity owner, MagicThistleKind kind, float damage) {
        super(WandsAndRoses.MAGIC_THISTLE.get(), owner, level);
        entityData.set(KIND, kind.ordinal());
        entityData.set(DIRECT_DAMAGE, damage);
        refreshDimensions();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(KIND, MagicThistleKind.ROSE.ordinal());
        builder.define(DIRECT_DAMAGE, 4.0F);
    }

    @Override
    protected Item getDefaultItem() {
        return ModItems.IMBUED_ROSE_PETALS.get();
    }

    /**
     * The target must be non-null, since its UUID is read straight away.
     */
    public void setTarget(Entity target) {
        targetUuid = target.getUUID();
    }

    @Override
    public void tick() {
        if (level().isClientSide()) {
            spawnTrail();
        } else {
            steerTowardTarget();
            if (tickCount > MAX_LIFETIME_TICKS) {
                discard();
                return;
            }
        }
        super.tick();
    }

    /**
     * Spreads particles evenly from the previous position to the current one; on the first tick
     * the old position is not yet useful, so the bolt backs up by one velocity step instead. With
     * 4 samples, t takes the values 0, 1/3, 2/3 and 1; Math.max keeps the divisor at least 1 if
     * only one sample were asked for.
     */
    private void spawnTrail() {
        Vec3 movement = getDeltaMovement();
        Vec3 current = position();
        Vec3 previous = tickCount <= 1
                ? current.subtract(movement)
                : new Vec3(xOld, yOld, zOld);
        int samples = getTrailSamplesPerTick();
        for (int i = 0; i < samples; i++) {
            double t = (double) i / Math.max(1, samples - 1);
            Vec3 point = previous.add(current
                    .subtract(previous)
                    .scale(t))
                    .add(randomOffset(getTrailRadius()));
            level().addParticle(particle(), point.x, point.y, point.z,
                    randomSpeed(), randomSpeed() * 0.5, randomSpeed());
        }

        if (kind() == MagicThistleKind.SCORCHING_FULL) {
            spawnOrbit(ModParticles.SCORCHING_GLOW.get(), 2, 0.46, 0.75);
        } else if (kind() == MagicThistleKind.JINX_CHARGED) {
            spawnOrbit(ModParticles.JINX_WHITE_GLOW.get(), 1, 0.36, 0.85);
        }
    }

    /**
     * Each axis is uniform in [-radius, radius], so points fill a cube rather than a sphere.
     */
    private Vec3 randomOffset(double radius) {
        return new Vec3(
                (random.nextDouble() * 2.0 - 1.0) * radius,
                (random.nextDouble() * 2.0 - 1.0) * radius,
                (random.nextDouble() * 2.0 - 1.0) * radius
        );
    }

    private double randomSpeed() {
        return (random.nextDouble() * 2.0 - 1.0) * 0.025;
    }

    /**
     * TIME_SNARE reuses the full-charge freezing glow, and GOATIFY the white jinx glow; ROSE and
     * any unlisted kind fall to the rose glow.
     */
    private SimpleParticleType particle() {
        return switch (kind()) {
            case TOXIC -> ModParticles.TOXIC_GLOW.get();
            case SCORCHING -> ModParticles.SCORCHING_GLOW.get();
            case SCORCHING_CHARGED -> ModParticles.SCORCHING_CHARGED_GLOW.get();
            case SCORCHING_FULL -> ModParticles.SCORCHING_FULL_CHARGE_GLOW.get();
            case FREEZING -> ModParticles.FREEZING_GLOW.get();
            case FREEZING_CHARGED -> ModParticles.FREEZING_CHARGED_GLOW.get();
            case FREEZING_FULL -> ModParticles.FREEZING_FULL_CHARGE_GLOW.get();
            case JINX, JINX_CHARGED -> ModParticles.JINX_GLOW.get();
            case TIME_SNARE -> ModParticles.FREEZING_FULL_CHARGE_GLOW.get();
            case GOATIFY -> ModParticles.JINX_WHITE_GLOW.get();
            default -> ModParticles.ROSE_GLOW.get();
        };
    }

    @Override
    public void handleEntityEvent(byte id) {
        // Event 3 comes from onHit on the server, so the burst is drawn only on clients; the
        // vertical speed uses abs so burst particles never start moving down.
        if (id == 3) {
            for (int i = 0; i < getImpactBurstCount(); i++) {
                Vec3 point = position().add(randomOffset(getImpactBurstRadius()));
                level().addParticle(particle(), point.x, point.y, point.z,
                        randomSpeed() * 2.0, Math.abs(randomSpeed()) * 2.0, randomSpeed() * 2.0);
            }
            return;
        }
        super.handleEntityEvent(id);
    }

    /**
     * Builds two unit axes at right angles to the flight direction and places count points on a
     * circle of the given radius around the bolt. When flight is nearly vertical, the cross
     * product with straight up is close to zero, so the x axis is used instead. The angle advances
     * speed radians per tick, and the points are spread evenly: with count 2 they sit pi apart.
     * Points of the white jinx glow are lifted by 0.12 along the up axis.
     */
    private void spawnOrbit(SimpleParticleType orbitParticle, int count, double radius, double speed) {
        Vec3 movement = getDeltaMovement().normalize();
        Vec3 side = movement.cross(new Vec3(0.0, 1.0, 0.0));
        if (side.lengthSqr() < 0.001) {
            side = movement.cross(new Vec3(1.0, 0.0, 0.0));
        }
        side = side.normalize();
        Vec3 up = movement.cross(side).normalize();
        double angle = tickCount * speed;
        for (int i = 0; i < count; i++) {
            double orbitAngle = angle + (Math.PI * 2.0 * i / count);
            Vec3 offset = side.scale(Math.cos(orbitAngle) * radius)
                    .add(up.scale(Math.sin(orbitAngle) * radius + (orbitParticle == ModParticles.JINX_WHITE_GLOW.get() ? 0.12 : 0.0)));
            Vec3 point = position().add(offset);
            level().addParticle(orbitParticle, point.x, point.y, point.z, 0.0, 0.0, 0.0);
        }
    }

    /**
     * A target that is missing, not living, dead or beyond range is dropped. Example: velocity
     * (1.35, 0, 0) with the wanted direction (0, 0, 1.35) blends to (1.134, 0, 0.216), which is
     * then rescaled back to length 1.35.
     */
    private void steerTowardTarget() {
        if (targetUuid == null || !(level() instanceof ServerLevel serverLevel)) {
            return;
        }

        Entity target = serverLevel.getEntity(targetUuid);
        if (!(target instanceof LivingEntity living) || !living.isAlive() || distanceToSqr(living) > HOMING_RANGE_SQR) {
            targetUuid = null;
            return;
        }

        // Aims at the eyes rather than the feet.
        Vec3 wanted = living.getEyePosition().subtract(position()).normalize().scale(BOLT_SPEED);
        Vec3 steered = getDeltaMovement().lerp(wanted, HOMING_STRENGTH).normalize().scale(BOLT_SPEED);
        setDeltaMovement(steered);
    }

    @Override
    protected void onHitEntity(EntityHitResult hit) {
        Entity entity = hit.getEntity();
        // This skips only the damage and the direct effect; onHit still splashes and discards the
        // bolt.
        if (entity == getOwner()) {
            return;
        }

        float damage = entityData.get(DIRECT_DAMAGE);
        // A plain jinx bolt hitting an already-jinxed living target doubles its damage, for
        // example 4 becomes 8.
        if (kind() == MagicThistleKind.JINX && entity instanceof LivingEntity living && JinxEffect.isJinxed(living)) {
            damage *= 2.0F;
        }
        entity.hurt(damageSources().thrown(this, getOwner()), damage);

        if (entity instanceof LivingEntity living) {
            applyDirectEffect(living);
        }
    }

    @Override
    protected void onHit(HitResult hit) {
        super.onHit(hit);
        if (!level().isClientSide()) {
            LivingEntity directHit = hit instanceof EntityHitResult entityHit && entityHit.getEntity() instanceof LivingEntity living
                    ? living
                    : null;
            applySplash(directHit);
            level().broadcastEntityEvent(this, (byte) 3);
            discard();
        }
    }

    /**
     * Plain JINX, ROSE and any unlisted kind add nothing beyond damage. When the owner is not a
     * living entity, the jinx names the victim itself as its source.
     */
    private void applyDirectEffect(LivingEntity living) {
        switch (kind()) {
            case TOXIC -> applySelectedPoison(living);
            case SCORCHING, SCORCHING_CHARGED, SCORCHING_FULL -> living.igniteForSeconds(4.0F);
            case FREEZING -> FreezeTracker.addNormalFreezeStack(living);
            case FREEZING_CHARGED -> FreezeTracker.freezeForDuration(living, 3);
            case FREEZING_FULL -> FreezeTracker.freezeForDuration(living, 9);
            case JINX_CHARGED -> JinxEffect.applyJinx(living, 280, getOwner() instanceof LivingEntity owner ? owner : living);
            case TIME_SNARE -> living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 140, 6), getOwner());
            case GOATIFY -> {
                if (level() instanceof ServerLevel serverLevel) {
                    WandAbilityManager.goatify(serverLevel, living);
                }
            }
            default -> {
            }
        }
    }

    /**
     * A radius of 0 means no splash, which covers ROSE, JINX and every scorching kind. The
     * freezing kinds deal damage only in the splash; toxic, jinx, snare and goat splashes just add
     * their effect. Example: a radius of 4 compares squared distances against 16.
     */
    private void applySplash(LivingEntity directHit) {
        double radius = switch (kind()) {
            case TOXIC, FREEZING_CHARGED, FREEZING_FULL, JINX_CHARGED -> 4.0;
            case TIME_SNARE, GOATIFY -> 8.0;
            default -> 0.0;
        };
        if (radius <= 0.0 || !(level() instanceof ServerLevel level)) {
            return;
        }

        spawnAbilityImpactParticles(level);
        // The box is only a first cut; the distance check below trims it to a sphere of the given radius.
        AABB area = getBoundingBox().inflate(radius);
        // Only living entities count, and the owner is always excluded.
        for (LivingEntity living : level().getEntitiesOfClass(LivingEntity.class, area, LivingEntity::isAlive)) {
            if (living == getOwner() || living == directHit || living.distanceToSqr(this) > radius * radius) {
                continue;
            }

            switch (kind()) {
                case TOXIC -> applySelectedPoison(living);
                case FREEZING_CHARGED -> {
                    living.hurt(damageSources().thrown(this, getOwner()), entityData.get(DIRECT_DAMAGE));
                    FreezeTracker.freezeForDuration(living, 3);
                }
                case FREEZING_FULL -> {
                    living.hurt(damageSources().thrown(this, getOwner()), entityData.get(DIRECT_DAMAGE));
                    FreezeTracker.freezeForDuration(living, 9);
                }
                case JINX_CHARGED -> JinxEffect.applyJinx(living, 280, getOwner() instanceof LivingEntity owner ? owner : living);
                case TIME_SNARE -> living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 140, 6), getOwner());
                case GOATIFY -> WandAbilityManager.goatify(level, living);
                default -> {
                }
            }
        }
    }

    /**
     * Only TIME_SNARE and GOATIFY get a server-sent cloud and a sound, spread 2.8 blocks
     * horizontally and 0.75 vertically.
     */
    private void spawnAbilityImpactParticles(ServerLevel level) {
        switch (kind()) {
            case TIME_SNARE -> {
                level.sendParticles(ModParticles.FREEZING_FULL_CHARGE_GLOW.get(), getX(), getY(), getZ(), 48, 2.8, 0.75, 2.8, 0.05);
                level.playSound(null, getX(), getY(), getZ(), SoundEvents.AMETHYST_BLOCK_RESONATE, SoundSource.PLAYERS, 0.75F, 0.65F);
            }
            case GOATIFY -> {
                level.sendParticles(ParticleTypes.POOF, getX(), getY(), getZ(), 64, 2.8, 0.75, 2.8, 0.03);
                level.playSound(null, getX(), getY(), getZ(), SoundEvents.GOAT_AMBIENT, SoundSource.PLAYERS, 0.9F, 1.25F);
            }
            default -> {
            }
        }
    }

    /**
     * The modded zombie poison is used when the target matches isUndeadLike or refuses vanilla
     * poison. orElseThrow throws if that effect has no bound holder.
     */
    private void applySelectedPoison(LivingEntity living) {
        MobEffectInstance vanillaPoison = new MobEffectInstance(MobEffects.POISON, 80, 1);
        if (!isUndeadLike(living) && living.canBeAffected(vanillaPoison)) {
            living.addEffect(vanillaPoison, getOwner());
            return;
        }

        living.addEffect(new MobEffectInstance(WandsAndRoses.ZOMBIE_POISONED.getHolder().orElseThrow(), 80, 1), getOwner());
    }

    /**
     * Tests only substrings of the registry path and ignores the namespace, so any entity whose
     * path contains one of these words counts, for example "zombie_villager".
     */
    private static boolean isUndeadLike(LivingEntity living) {
        ResourceLocation id = EntityType.getKey(living.getType());
        String path = id.getPath();
        return path.contains("zombie")
                || path.contains("skeleton")
                || path.contains("drowned")
                || path.contains("husk")
                || path.contains("stray");
    }

    /**
     * Lists the same kinds that get the larger 0.65 hitbox in getDimensions.
     */
    private boolean isChargedLike() {
        return switch (kind()) {
            case SCORCHING_CHARGED, SCORCHING_FULL, FREEZING_CHARGED, FREEZING_FULL,
                    JINX_CHARGED, TIME_SNARE, GOATIFY -> true;
            default -> false;
        };
    }

    /**
     * The specific cases are checked first. The 0.26 fallback is reached only by
     * SCORCHING_CHARGED, SCORCHING_FULL, FREEZING_CHARGED and JINX_CHARGED; every uncharged kind
     * except JINX gets 0.10.
     */
    private double getTrailRadius() {
        if (kind() == MagicThistleKind.TIME_SNARE || kind() == MagicThistleKind.GOATIFY) {
            return 0.24;
        }
        if (kind() == MagicThistleKind.FREEZING_FULL) {
            return 0.30;
        }
        if (kind() == MagicThistleKind.JINX) {
            return 0.14;
        }
        return isChargedLike() ? 0.26 : 0.10;
    }

    private int getTrailSamplesPerTick() {
        if (kind() == MagicThistleKind.FREEZING_FULL) {
            return 10;
        }
        return isChargedLike() ? 8 : 4;
    }

    /**
     * Every other charged kind is caught by an earlier check, so the fallback of 24 applies only
     * to JINX_CHARGED; uncharged kinds get 10.
     */
    private int getImpactBurstCount() {
        if (kind() == MagicThistleKind.TIME_SNARE || kind() == MagicThistleKind.GOATIFY) {
            return 36;
        }
        if (kind() == MagicThistleKind.FREEZING_FULL) {
            return 30;
        }
        if (kind() == MagicThistleKind.FREEZING_CHARGED) {
            return 26;
        }
        if (kind() == MagicThistleKind.SCORCHING_CHARGED || kind() == MagicThistleKind.SCORCHING_FULL) {
            return 26;
        }
        return isChargedLike() ? 24 : 10;
    }

    /**
     * As with the count, the 0.45 fallback is reached only by JINX_CHARGED.
     */
    private double getImpactBurstRadius() {
        if (kind() == MagicThistleKind.TIME_SNARE || kind() == MagicThistleKind.GOATIFY) {
            return 0.70;
        }
        if (kind() == MagicThistleKind.FREEZING_FULL) {
            return 0.55;
        }
        if (kind() == MagicThistleKind.FREEZING_CHARGED) {
            return 0.47;
        }
        if (kind() == MagicThistleKind.SCORCHING_CHARGED || kind() == MagicThistleKind.SCORCHING_FULL) {
            return 0.47;
        }
        return isChargedLike() ? 0.45 : 0.18;
    }

    @Override
    public EntityDimensions getDimensions(Pose pose) {
        return switch (kind()) {
            case SCORCHING_CHARGED, SCORCHING_FULL, FREEZING_CHARGED, FREEZING_FULL,
                    JINX_CHARGED, TIME_SNARE, GOATIFY -> EntityDimensions.scalable(0.65F, 0.65F);
            default -> EntityDimensions.scalable(0.25F, 0.25F);
        };
    }

    /**
     * Any ordinal outside the enum, including a negative one, is read as ROSE.
     */
    private MagicThistleKind kind() {
        int ordinal = entityData.get(KIND);
        MagicThistleKind[] values = MagicThistleKind.values();
        return ordinal >= 0 && ordinal < values.length ? values[ordinal] : MagicThistleKind.ROSE;
    }

    @Override
    protected double getDefaultGravity() {
        return 0.0;
    }
}
