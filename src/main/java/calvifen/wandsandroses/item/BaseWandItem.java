/*
 * Implements a wand that keeps firing homing thistle projectiles while use is held, and keeps a
 * shot counter on each stack. use starts the hold unless WandDurability reports the stack
 * unusable. onUseTick then calls fireShot every fourth tick. On the server, fireShot spawns a
 * MagicThistleEntity, aims it at the nearest living entity that findTarget finds in a cone, wears
 * the stack and spends ammo. When the counter runs out it is refilled, the item goes on cooldown
 * and the hold ends. Subclasses change the shots by overriding createKind and playShotSound.
 */
package calvifen.wandsandroses.item;

import calvifen.wandsandroses.entity.MagicThistleEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class BaseWandItem extends Item {
    protected static final int FIRE_INTERVAL_TICKS = 4;
    protected static final int RELOAD_TICKS = 20;
    /**
     * Long enough that the hold never expires by itself in practice: at 20 ticks a second this is
     * an hour.
     */
    protected static final int USE_DURATION_TICKS = 72000;
    protected static final float PROJECTILE_SPEED = 1.35F;
    protected static final double TARGETING_RANGE = 64.0;
    protected static final double AIM_CONE_RADIUS = 4.0;

    private final MagicThistleKind kind;
    private final int maxShots;
    private final String shotsTag;

    public BaseWandItem(Properties properties, MagicThistleKind kind, int maxShots) {
        super(properties);
        this.kind = kind;
        this.maxShots = maxShots;
        // The key comes from the kind's enum name, so a ROSE wand stores "rose_shots_left" and
        // each kind keeps its own counter on the stack.
        this.shotsTag = kind.name().toLowerCase() + "_shots_left";
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);

        // Failing here means the hold never starts, so onUseTick and releaseUsing are not reached
        // for a worn-out stack.
        if (WandDurability.isUnusable(stack)) {
            return InteractionResultHolder.fail(stack);
        }

        player.startUsingItem(hand);
        return InteractionResultHolder.consume(stack);
    }

    @Override
    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int ticksRemaining) {
        // Non-players, or a stack that became unusable in the middle of a hold, end the hold at
        // once.
        if (!(livingEntity instanceof Player player) || WandDurability.isUnusable(stack)) {
            livingEntity.stopUsingItem();
            return;
        }

        // Fires only on tick counts divisible by four, so a 30-shot wand empties after about 120
        // ticks of holding.
        if (player.getTicksUsingItem() % FIRE_INTERVAL_TICKS != 0) {
            return;
        }

        fireShot(level, player, stack, createKind(false, false), 4.0F, 1);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return USE_DURATION_TICKS;
    }

    protected MagicThistleKind createKind(boolean charged, boolean fullCharge) {
        return this.kind;
    }

    protected MagicThistleKind getBaseKind() {
        return this.kind;
    }

    public int getMaxShots() {
        return this.maxShots;
    }

    public int getShotsLeft(ItemStack stack) {
        // A stack with no stored tag counts as full, so a new wand starts with maxShots.
        return WandStackData.getInt(stack, this.shotsTag, this.maxShots);
    }

    public String getAmmoLabel() {
        return switch (this.kind) {
            case TOXIC -> "Toxic Volley";
            case SCORCHING -> "Scorching Thistles";
            case FREEZING -> "Freezing Thistles";
            case JINX -> "Jinxed Thistles";
            default -> "Magic Thistles";
        };
    }

    protected void fireShot(Level level, Player player, ItemStack stack, MagicThistleKind shotKind, float damage, int ammoCost) {
        // The sound is played on both sides before the server check; only the server creates the
        // projectile and changes the stack.
        playShotSound(level, player);

        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        MagicThistleEntity thistle = new MagicThistleEntity(serverLevel, player, shotKind, damage);
        // The last two arguments are speed and spread; any target found below is set after this
        // launch direction.
        thistle.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, PROJECTILE_SPEED, 0.4F);

        Entity target = findTarget(player);
        if (target != null) {
            thistle.setTarget(target);
        }

        serverLevel.addFreshEntity(thistle);
        WandDurability.damageWithoutBreaking(stack, 1);

        int shotsLeft = consumeShot(stack, ammoCost);
        // Reload cycle: with 30 max shots, the 30th shot leaves 0, the counter goes back to 30,
        // and a 20-tick cooldown stops the player from starting again.
        if (shotsLeft <= 0) {
            resetShots(stack);
            player.getCooldowns().addCooldown(this, RELOAD_TICKS);
            player.stopUsingItem();
        }

        player.awardStat(Stats.ITEM_USED.get(this));
    }

    protected void playShotSound(Level level, Player player) {
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.AMETHYST_BLOCK_CHIME, SoundSource.PLAYERS, 0.45F, 1.7F);
        level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.TRIDENT_THROW, SoundSource.PLAYERS, 0.18F, 1.75F);
    }

    protected int consumeShot(ItemStack stack, int amount) {
        int remaining = this.getShotsLeft(stack);
        // Clamped at zero, so a cost larger than the shots left cannot store a negative count.
        remaining = Math.max(0, remaining - amount);
        WandStackData.putInt(stack, this.shotsTag, remaining);
        return remaining;
    }

    protected void resetShots(ItemStack stack) {
        WandStackData.putInt(stack, this.shotsTag, this.maxShots);
    }

    public static Entity findTarget(Player player) {
        Vec3 eyePosition = player.getEyePosition();
        Vec3 look = player.getLookAngle();
        // A coarse box swept 64 blocks along the look direction and padded by 4; the cone tests
        // below do the precise filtering.
        AABB searchBox = player.getBoundingBox()
                .expandTowards(look.scale(TARGETING_RANGE))
                .inflate(AIM_CONE_RADIUS);

        Entity bestTarget = null;
        // Starting at the squared range means only candidates nearer than 64 blocks can become the
        // target.
        double bestDistance = TARGETING_RANGE * TARGETING_RANGE;

        for (LivingEntity entity : player.level().getEntitiesOfClass(LivingEntity.class, searchBox, candidate -> candidate.isAlive() && candidate != player)) {
            Vec3 toEntity = entity.getEyePosition().subtract(eyePosition);
            // Projection of the eye-to-eye offset onto the unit look vector: how far ahead along
            // the aim line the candidate is. Anything behind the player or past 64 is skipped.
            double along = toEntity.dot(look);
            if (along <= 0.0 || along > TARGETING_RANGE) {
                continue;
            }

            Vec3 closestPoint = eyePosition.add(look.scale(along));
            // Perpendicular distance from the aim line. For example, a target 10 ahead and 3 to
            // the side passes (9 ≤ 16), while 5 to the side fails (25 > 16).
            if (entity.getEyePosition().distanceToSqr(closestPoint) > AIM_CONE_RADIUS * AIM_CONE_RADIUS) {
                continue;
            }

            // Candidates in the cone are ranked by straight distance from the player, not by how
            // close they are to the aim line.
            double distance = player.distanceToSqr(entity);
            if (distance < bestDistance) {
                bestDistance = distance;
                bestTarget = entity;
            }
        }

        return bestTarget;
    }
}
