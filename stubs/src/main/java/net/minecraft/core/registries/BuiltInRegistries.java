// Host stand-in for Minecraft/Forge (see README), not their code.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class BuiltInRegistries {
    /**
     * These are plain registries here, so unknown ids give null; in the game ITEM and ENTITY_TYPE
     * return their default entry instead.
     */
    public static final Registry<Item> ITEM = new Registry<>(ResourceLocation.withDefaultNamespace("item"));
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(ResourceLocation.withDefaultNamespace("entity_type"));
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(ResourceLocation.withDefaultNamespace("mob_effect"));
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = new Registry<>(ResourceLocation.withDefaultNamespace("particle_type"));
    public static final Registry<RecipeSerializer<?>> RECIPE_SERIALIZER = new Registry<>(ResourceLocation.withDefaultNamespace("recipe_serializer"));
    /** In the order the loader fires their registration events. */
    public static final List<Registry<?>> REGISTRIES = List.of(ITEM, ENTITY_TYPE, MOB_EFFECT, PARTICLE_TYPE, RECIPE_SERIALIZER);

    private BuiltInRegistries() {
    }
}
