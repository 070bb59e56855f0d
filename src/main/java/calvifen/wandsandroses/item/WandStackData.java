/*
 * Static helpers that read and write single int or boolean entries in an ItemStack's custom data
 * component. Reads work on a copied tag, so changing what they see never alters the stack. Writes
 * go through CustomData.update, which applies the change to a tag and stores the result back on
 * the stack.
 */
package calvifen.wandsandroses.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

/**
 * Per-stack values kept in the stack's custom data component.
 */
public final class WandStackData {
    private WandStackData() {
    }

    public static int getInt(ItemStack stack, String key, int fallback) {
        CompoundTag tag = read(stack);
        // Checking contains first means an absent key returns the caller's fallback rather than
        // the tag's own default of 0.
        return tag.contains(key) ? tag.getInt(key) : fallback;
    }

    public static void putInt(ItemStack stack, String key, int value) {
        // Other keys already in the custom data are kept; only this key is set or overwritten.
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putInt(key, value));
    }

    /**
     * An absent key reads as false.
     */
    public static boolean getBoolean(ItemStack stack, String key) {
        return read(stack).getBoolean(key);
    }

    public static void putBoolean(ItemStack stack, String key, boolean value) {
        CustomData.update(DataComponents.CUSTOM_DATA, stack, tag -> tag.putBoolean(key, value));
    }

    private static CompoundTag read(ItemStack stack) {
        // A stack with no custom data reads as an empty tag, so the getters never work on null.
        return stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
    }
}
