/*
 * Tests the creative-tab listener. The contents the test host collected for the combat and
 * ingredients tabs must each be exactly the mod's registered items. A tab outside those two must
 * receive no entries when its build event is posted on the mod event bus.
 */
package calvifen.wandsandroses;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

class CreativeTabsTest {
    @Test
    void theElevenItemsGoIntoCombatAndIngredientsAndNoOtherTab() {
        var tabs = TestHost.HOST.tabs;
        var items = BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.getNamespace().equals(WandsAndRoses.MOD_ID))
                .map(BuiltInRegistries.ITEM::get).collect(Collectors.toSet());
        for (var tab : Set.of(CreativeModeTabs.COMBAT, CreativeModeTabs.INGREDIENTS)) {
            // The size check catches a duplicated entry that the set comparison alone would
            // ignore.
            assertEquals(11, tabs.get(tab).size());
            assertEquals(items, tabs.get(tab).stream().map(ItemStack::getItem).collect(Collectors.toSet()));
        }
        // building_blocks stands for any tab the listener does not handle; an empty entries list
        // means nothing was added to it.
        var other = new BuildCreativeModeTabContentsEvent(new ResourceKey<>(ResourceLocation.withDefaultNamespace("building_blocks")));
        assertTrue(FMLJavaModLoadingContext.get().getModEventBus().post(other).entries.isEmpty());
    }
}
