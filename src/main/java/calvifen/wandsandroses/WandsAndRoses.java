/*
 * Wires the wand mod into Forge. The constructor attaches the item, entity, effect, particle and
 * recipe-serializer registers to the mod bus, adds setup and creative-tab listeners, and registers
 * this instance on the Forge game bus. Common setup builds the network channel that carries wand
 * ability packets. On the game bus, each server tick drives the freeze, jinx and ability trackers,
 * and anvils repair wands with lapis. Two damage handlers scale jinxed damage before armor and
 * restore it afterwards, passing the expected amount through JinxEffect.
 */
package calvifen.wandsandroses;

import calvifen.wandsandroses.client.ClientWandsAndRoses;
import calvifen.wandsandroses.client.NoopEntityRenderer;
import calvifen.wandsandroses.effect.JinxEffect;
import calvifen.wandsandroses.effect.ZombiePoisonedEffect;
import calvifen.wandsandroses.entity.FreezeTracker;
import calvifen.wandsandroses.entity.MagicThistleEntity;
import calvifen.wandsandroses.item.BaseWandItem;
import calvifen.wandsandroses.item.ModItems;
import calvifen.wandsandroses.item.WandAbilityManager;
import calvifen.wandsandroses.network.WandAbilityPacket;
import calvifen.wandsandroses.particle.ModParticles;
import calvifen.wandsandroses.recipe.ModRecipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.SimpleChannel;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(WandsAndRoses.MOD_ID)
public class WandsAndRoses {

    public static final String MOD_ID = "wandsandroses";
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Entries added to these registers are only queued; they reach the game registries after the
     * constructor attaches each register to the mod event bus.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, MOD_ID);
    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, MOD_ID);
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, MOD_ID);

    /**
     * A 0.25-block cube tracked by clients within 64 blocks, with its state synced every tick
     * (update interval 1).
     */
    public static final RegistryObject<EntityType<MagicThistleEntity>> MAGIC_THISTLE =
            ENTITIES.register("magic_thistle",
                    () -> EntityType.Builder
                            .<MagicThistleEntity>of(
                                    MagicThistleEntity::new,
                                    MobCategory.MISC)
                            .sized(0.25f, 0.25f)
                            .clientTrackingRange(64)
                            .updateInterval(1)
                            .build(id("magic_thistle").toString()));
    public static final RegistryObject<MobEffect> JINX = EFFECTS.register(
            "jinx", JinxEffect::new);
    public static final RegistryObject<MobEffect> ZOMBIE_POISONED = EFFECTS.register(
            "zombie_poisoned", ZombiePoisonedEffect::new);

    /**
     * Stays null until the common-setup work runs, so the client input handlers check it before
     * sending.
     */
    public static SimpleChannel CHANNEL;

    public WandsAndRoses() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register();
        ModRecipes.register();
        ITEMS.register(modBus);
        ENTITIES.register(modBus);
        EFFECTS.register(modBus);
        ModParticles.PARTICLES.register(modBus);
        ModRecipes.RECIPE_SERIALIZERS.register(modBus);

        modBus.addListener(this::commonSetup);
        modBus.addListener(this::addCreativeItems);
        // Registering the instance lets the non-static @SubscribeEvent methods below receive Forge
        // game-bus events.
        MinecraftForge.EVENT_BUS.register(this);

        // Client-only Forge-bus listeners are attached through DistExecutor so a dedicated server
        // does not load the client class.
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ClientWandsAndRoses::registerForgeBus);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the channel setup on the main thread after parallel mod setup, not on
        // the setup worker.
        event.enqueueWork(() -> {
            // Both sides accept only the exact protocol number parsed from PROTOCOL_VERSION (1
            // here), so a peer reporting any other number is rejected.
            CHANNEL = ChannelBuilder.named(id("main"))
                    .networkProtocolVersion(Integer.parseInt(PROTOCOL_VERSION))
                    .clientAcceptedVersions((status, version) -> version == Integer.parseInt(PROTOCOL_VERSION))
                    .serverAcceptedVersions((status, version) -> version == Integer.parseInt(PROTOCOL_VERSION))
                    .simpleChannel();
            // WandAbilityPacket uses message id 0, and handle runs on the main thread, so it can
            // touch world state directly.
            CHANNEL.messageBuilder(WandAbilityPacket.class, 0)
                    .encoder(WandAbilityPacket::encode)
                    .decoder(WandAbilityPacket::decode)
                    .consumerMainThread(WandAbilityPacket::handle)
                    .add();
        });
    }

    private void addCreativeItems(BuildCreativeModeTabContentsEvent event) {
        // The same eleven items go into both the Combat and Ingredients tabs; every other tab is
        // left unchanged.
        if (event.getTabKey() != CreativeModeTabs.COMBAT
                && event.getTabKey() != CreativeModeTabs.INGREDIENTS) {
            return;
        }
        event.accept(ModItems.ROSE_PETALS.get());
        event.accept(ModItems.PURPLE_DYED_PETALS.get());
        event.accept(ModItems.IMBUED_PURPUR_PETALS.get());
        event.accept(ModItems.RUINED_PETALS.get());
        event.accept(ModItems.PETALS_OF_THE_AFTERLIFE.get());
        event.accept(ModItems.IMBUED_ROSE_PETALS.get());
        event.accept(ModItems.ROSE_WAND.get());
        event.accept(ModItems.TOXIC_TROUBLE.get());
        event.accept(ModItems.SCORCHING_SCEPTER.get());
        event.accept(ModItems.WAND_OF_FREEZING.get());
        event.accept(ModItems.STAFF_OF_JINXING.get());
    }

    @SubscribeEvent
    public void serverTick(TickEvent.ServerTickEvent event) {
        // Server tick events fire at both START and END; keeping only END runs each tracker once
        // per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        FreezeTracker.tick(event.getServer());
        JinxEffect.tick(event.getServer());
        WandAbilityManager.tick(event.getServer());
    }

    @SubscribeEvent
    public void repairWand(AnvilUpdateEvent event) {
        // Only a wand on the left with lapis lazuli on the right gets a custom output; anything
        // else returns and leaves vanilla anvil handling alone.
        if (!(event.getLeft().getItem() instanceof BaseWandItem) || !event.getRight().is(Items.LAPIS_LAZULI)) {
            return;
        }
        // An undamaged wand gets no output, so no lapis is spent on it.
        if (event.getLeft().getDamageValue() <= 0) {
            return;
        }

        // Works on a copy so the stack in the left slot stays unchanged until the player takes the
        // output.
        ItemStack result = event.getLeft().copy();
        int repairs = Math.min(event.getRight().getCount(), 4);
        // Each lapis restores a quarter of max durability, at least 1. Example: max 100 and damage
        // 30 with three lapis gives repairs 3 and repairAmount 25; the loop takes 30 to 5, then 5
        // to 0, and stops with used 2.
        int repairAmount = Math.max(1, result.getMaxDamage() / 4);
        // Only the lapis that repair something are used, so a lightly damaged wand takes one.
        int used = 0;
        for (; used < repairs && result.getDamageValue() > 0; used++) {
            result.setDamageValue(Math.max(0, result.getDamageValue() - repairAmount));
        }
        event.setOutput(result);
        // The level cost equals the number of lapis used, from 1 to 4.
        event.setCost(Math.min(7, Math.max(1, used)));
        // The material cost tells the anvil how many lapis to take from the right stack; any
        // beyond used stay there.
        event.setMaterialCost(used);
    }

    @SubscribeEvent
    public void scaleJinxDamage(LivingHurtEvent event) {
        // LivingHurtEvent fires before armor reduces the damage, and the post-armor handler below
        // reads the value noted here.
        LivingEntity living = event.getEntity();
        if (!JinxEffect.isJinxed(living)) {
            return;
        }
        float damage = event.getAmount();
        float maxHealth = living.getMaxHealth();
        // Jinxed targets above 50 max health take proportionally more damage
        if (maxHealth > 50.0F) {
            // Example: a jinxed target with 100 max health hit for 4 takes 4 × 100 / 50 = 8; at 50
            // or less the amount is unchanged.
            damage *= maxHealth / 50.0F;
        }
        // Noted for every jinxed hit, scaled or not, so the post-armor handler has a value to
        // compare against.
        JinxEffect.noteExpectedDamage(living, damage);
        event.setAmount(damage);
    }

    @SubscribeEvent
    public void preserveJinxDamageAfterArmor(LivingDamageEvent event) {
        LivingEntity living = event.getEntity();
        if (!JinxEffect.isJinxed(living)) {
            return;
        }
        // LivingDamageEvent fires after armor and resistance. If they cut the amount below the
        // noted pre-armor value, that value is put back. Example: noted 8, armor leaves 5, final
        // damage 8.
        float expected = JinxEffect.consumeExpectedDamage(living);
        if (expected > event.getAmount()) {
            event.setAmount(expected);
        }
    }

    /**
     * Builds a ResourceLocation in this mod's namespace, e.g. id("main") gives wandsandroses:main.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * Mod-bus subscribers loaded only on the physical client, for renderer and particle-provider
     * registration.
     */
    @Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static final class ClientModBusEvents {
        @SubscribeEvent
        public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
            // The thistle entity gets a renderer that draws nothing, so the entity itself never
            // appears on screen.
            event.registerEntityRenderer(MAGIC_THISTLE.get(), NoopEntityRenderer::new);
        }

        @SubscribeEvent
        public static void registerParticles(RegisterParticleProvidersEvent event) {
            ClientWandsAndRoses.registerParticleProviders(event);
        }
    }
}
