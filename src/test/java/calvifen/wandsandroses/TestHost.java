/*
 * Holds the one loaded host that the tests share. The static HOST field loads the mod class by
 * name when TestHost is first initialised. PIG and ZOMBIE are plain Mob types registered so that
 * tests can spawn them. level, newPlayer, spawn and tick all work on the host server's overworld,
 * so entities and particles from all tests share one level. The tests keep apart by spawning at
 * different coordinates.
 */
package calvifen.wandsandroses;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.fml.loading.StandInHost;

/** The mod loaded once through the start, as the host loads it, and what the tests spawn into its level. */
public final class TestHost {
    /**
     * Static fields initialise in the order they are written, so the mod is loaded before the two
     * mob types register.
     */
    public static final StandInHost HOST = load();
    public static final EntityType<Mob> PIG = mobType("pig");
    public static final EntityType<Mob> ZOMBIE = mobType("zombie");

    private TestHost() {
    }

    private static StandInHost load() {
        try {
            return StandInHost.load(WandsAndRoses.class.getName());
        } catch (Exception e) {
            // The checked failure is wrapped so that it can leave the static initialiser. Java
            // then fails TestHost's initialisation, and later uses of the class fail as well.
            throw new IllegalStateException(e);
        }
    }

    private static EntityType<Mob> mobType(String name) {
        // Each mob is a bare anonymous Mob with no behaviour of its own, 0.6 wide and 1.8 tall.
        EntityType<Mob> type = EntityType.Builder.<Mob>of((entityType, level) -> new Mob(entityType, level) {
        }, MobCategory.CREATURE).sized(0.6F, 1.8F).build(name);
        // Registered in the default namespace rather than the mod's, so LoadingTest's
        // per-namespace counts leave them out.
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    public static ServerLevel level() {
        return HOST.server.overworld();
    }

    /** A new player in the server level, at the origin, looking south (+z). */
    public static ServerPlayer newPlayer() {
        ServerPlayer player = new ServerPlayer(HOST.server, level());
        // Adding the player to the level makes it part of the level that each server tick
        // processes.
        level().addFreshEntity(player);
        return player;
    }

    public static Mob spawn(EntityType<Mob> type, double x, double y, double z) {
        Mob mob = type.create(level());
        // Yaw and pitch are zero, so the mob faces the same way as a new player.
        mob.moveTo(x, y, z, 0.0F, 0.0F);
        level().addFreshEntity(mob);
        return mob;
    }

    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            // One server tick per step; the tick counts in the tests are measured in these ticks.
            HOST.server.tickServer();
        }
    }
}
