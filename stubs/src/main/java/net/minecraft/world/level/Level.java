// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** Entities that tick, and a plain readable record of the particles, sounds and entity events asked of it. */
public abstract class Level {
    public final List<ParticleRecord> particles = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();
    protected final List<Entity> entities = new ArrayList<>();
    private final boolean clientSide;
    private final DamageSources damageSources = new DamageSources();

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }

    public abstract MinecraftServer getServer();

    public DamageSources damageSources() {
        return damageSources;
    }

    public boolean addFreshEntity(Entity entity) {
        // Always adds the entity and returns true, while Minecraft's level can refuse an entity
        // and return false.
        entities.add(entity);
        return true;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (!entity.isRemoved() && type.isInstance(entity) && entity.getBoundingBox().intersects(area)
                    && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particles.add(new ParticleRecord(particle, x, y, z, xSpeed, ySpeed, zSpeed, 1));
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only the sound is kept; position, source, volume, pitch and the excepted player are
        // dropped, and nothing plays.
        sounds.add(sound);
    }

    public void broadcastEntityEvent(Entity entity, byte id) {
        entityEvents.add(new EntityEvent(entity, id));
    }

    /** One game tick of every entity, as the game does it: old position, tick count, then tick. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.setOldPos();
                entity.tickCount++;
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    public record ParticleRecord(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, int count) {
    }

    public record EntityEvent(Entity entity, byte id) {
    }
}
