// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraftforge.fml.loading;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The start: loads one mod the way Forge does on a single-player client, then starts the integrated server
 * with one level and the local player in it. Tests and tries load the mod through load().
 */
public final class StandInHost {
    private static StandInHost loaded;

    public final String modId;
    public final Object mod;
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();
    public final Map<ResourceLocation, Recipe<?>> recipes = new LinkedHashMap<>();
    public final EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
    public final MinecraftServer server = new MinecraftServer();
    public final ServerPlayer serverPlayer = new ServerPlayer(server, server.overworld());

    private StandInHost(Class<?> modClass) throws Exception {
        // The game's own content exists before any mod loads.
        Stream.of(Items.AIR, MobEffects.POISON, EntityType.GOAT, ParticleTypes.POOF).count();
        modId = modClass.getAnnotation(Mod.class).value();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        mod = modClass.getConstructor().newInstance();
        List<String> files = modFiles(modClass);
        for (String file : files) {
            if (file.endsWith(".class")) {
                Class<?> type = Class.forName(file.substring(0, file.length() - 6).replace('/', '.'), false, modClass.getClassLoader());
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && Arrays.asList(subscriber.value()).contains(FMLEnvironment.dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(type);
                }
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            modBus.post(new RegisterEvent(registry));
        }
        modBus.post(new FMLCommonSetupEvent()).queuedWork.forEach(Runnable::run);
        // Contents are built only for these two tabs; the game posts this event for each creative
        // tab.
        for (ResourceKey<CreativeModeTab> tab : List.of(CreativeModeTabs.COMBAT, CreativeModeTabs.INGREDIENTS)) {
            tabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).entries);
        }
        modBus.post(renderers);
        modBus.post(new RegisterParticleProvidersEvent(Minecraft.getInstance().particleEngine));

        String recipeFolder = "data/" + modId + "/recipe/";
        for (String file : files) {
            if (file.startsWith(recipeFolder) && file.endsWith(".json")) {
                try (InputStream in = modClass.getClassLoader().getResourceAsStream(file)) {
                    JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                    RecipeSerializer<?> serializer = BuiltInRegistries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
                    // An unknown type or an unreadable file stops the whole load here, while the
                    // game logs such a recipe and skips it.
                    if (serializer == null) {
                        throw new IllegalStateException("Unknown recipe type in " + file);
                    }
                    String name = file.substring(recipeFolder.length(), file.length() - 5);
                    recipes.put(ResourceLocation.fromNamespaceAndPath(modId, name), serializer.codec().decode(json));
                }
            }
        }

        Minecraft minecraft = Minecraft.getInstance();
        minecraft.setSingleplayerServer(server);
        minecraft.level = new ClientLevel();
        minecraft.player = new LocalPlayer(minecraft.level);
        minecraft.level.addFreshEntity(minecraft.player);
        serverPlayer.setUUID(minecraft.player.getUUID());
        server.overworld().addFreshEntity(serverPlayer);
    }

    public static synchronized StandInHost load(String modClassName) throws Exception {
        if (loaded == null) {
            loaded = new StandInHost(Class.forName(modClassName));
        }
        return loaded;
    }

    public static void main(String[] args) throws Exception {
        StandInHost host = load(args[0]);
        System.out.println("Loaded mod " + host.modId + " on " + FMLEnvironment.dist);
        for (Registry<?> registry : BuiltInRegistries.REGISTRIES) {
            List<ResourceLocation> ids = registry.keySet().stream().filter(id -> id.getNamespace().equals(host.modId)).toList();
            System.out.println(registry.name() + " (" + ids.size() + "): " + join(ids));
        }
        host.tabs.forEach((tab, stacks) -> System.out.println("tab " + tab.location() + " (" + stacks.size() + "): " + join(stacks)));
        System.out.println("recipes (" + host.recipes.size() + "): " + join(host.recipes.keySet()));
        System.out.println("network channels: " + join(ChannelBuilder.BUILT));
        System.out.println("entity renderers: " + join(host.renderers.renderers.keySet().stream().map(EntityType::getKey).toList()));
        System.out.println("particle providers (" + Minecraft.getInstance().particleEngine.providers.size() + "): "
                + join(Minecraft.getInstance().particleEngine.providers.keySet().stream().map(BuiltInRegistries.PARTICLE_TYPE::getKey).toList()));
        System.out.println("integrated server started: 1 level, player " + host.serverPlayer.getUUID());
    }

    private static String join(java.util.Collection<?> values) {
        return values.stream().map(String::valueOf).collect(Collectors.joining(", "));
    }

    /** Every file in the mod's classes folder or jar. */
    private static List<String> modFiles(Class<?> modClass) throws Exception {
        Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        if (Files.isDirectory(root)) {
            try (Stream<Path> walk = Files.walk(root)) {
                return walk.filter(Files::isRegularFile).map(path -> root.relativize(path).toString().replace('\\', '/')).sorted().toList();
            }
        }
        try (JarFile jar = new JarFile(root.toFile())) {
            return jar.stream().map(ZipEntry::getName).sorted().toList();
        }
    }
}
