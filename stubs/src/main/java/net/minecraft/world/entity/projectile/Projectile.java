// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Moves by its motion each tick and hits the nearest living entity (never its owner) its step passes through. */
public abstract class Projectile extends Entity {
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    public Entity getOwner() {
        return owner;
    }

    public void setOwner(Entity owner) {
        this.owner = owner;
    }

    /** Motion along the given pitch and yaw at the given speed; the stand-in adds no spread. */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zRot, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        Vec3 direction = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + zRot)), Math.cos(yaw) * Math.cos(pitch));
        // The shooter's own motion is not added, while Minecraft adds it to the projectile's
        // velocity.
        setDeltaMovement(direction.normalize().scale(velocity));
        setXRot(xRot);
        setYRot(yRot);
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 from = position();
        Vec3 to = from.add(getDeltaMovement());
        EntityHitResult hit = null;
        double nearest = Double.MAX_VALUE;
        for (LivingEntity candidate : level().getEntitiesOfClass(LivingEntity.class,
                getBoundingBox().expandTowards(getDeltaMovement()).inflate(1.0), e -> e.isAlive() && e != owner)) {
            Vec3 point = candidate.getBoundingBox().inflate(0.3).clip(from, to).orElse(null);
            if (point != null && from.distanceToSqr(point) < nearest) {
                nearest = from.distanceToSqr(point);
                hit = new EntityHitResult(candidate, point);
            }
        }
        if (hit != null) {
            onHit(hit);
            if (isRemoved()) {
                return;
            }
        }
        setPos(to.x, to.y, to.z);
        // No air drag is applied here, unlike Minecraft's throwables, which scale motion by 0.99
        // each tick.
        setDeltaMovement(getDeltaMovement().add(0.0, -getDefaultGravity(), 0.0));
    }

    protected double getDefaultGravity() {
        return 0.03;
    }

    protected void onHit(HitResult hit) {
        if (hit instanceof EntityHitResult entityHit) {
            onHitEntity(entityHit);
        }
    }

    protected void onHitEntity(EntityHitResult hit) {
    }
}
