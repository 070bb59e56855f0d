/*
 * Loads the mod through TestHost and counts, registry by registry, the entries in the mod's own
 * namespace. The test fails if the number of items, effects, particle types or recipe serializers
 * changes, or if the thistle entity type is missing.
 */
package calvifen.wandsandroses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;

class LoadingTest {
    @Test
    void constructingTheModRegistersAllItsContent() {
        // Forces TestHost to initialise, which loads the mod through its static HOST field before
        // any registry is read.
        TestHost.HOST.getClass();
        assertEquals(11, count(BuiltInRegistries.ITEM.keySet()));
        assertTrue(BuiltInRegistries.ENTITY_TYPE.keySet().contains(WandsAndRoses.id("magic_thistle")));
        assertEquals(2, count(BuiltInRegistries.MOB_EFFECT.keySet()));
        assertEquals(16, count(BuiltInRegistries.PARTICLE_TYPE.keySet()));
        assertEquals(3, count(BuiltInRegistries.RECIPE_SERIALIZER.keySet()));
    }

    private static long count(java.util.Set<net.minecraft.resources.ResourceLocation> ids) {
        // Filters by namespace because the registries also hold entries from other namespaces,
        // such as TestHost's pig and zombie.
        return ids.stream().filter(id -> id.getNamespace().equals(WandsAndRoses.MOD_ID)).count();
    }
}
