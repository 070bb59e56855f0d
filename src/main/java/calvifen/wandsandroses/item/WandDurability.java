/*
 * Limits wand wear: damage stops one point short of breaking and a stack at that point counts as
 * unusable, while a stack flagged SecretNetheriteUpgrade takes no damage and is never unusable.
 */
package calvifen.wandsandroses.item;

import net.minecraft.world.item.ItemStack;

public final class WandDurability {
	public static final String SECRET_NETHERITE_UPGRADE_TAG = "SecretNetheriteUpgrade";

	private WandDurability() {
	}

	public static boolean isUnusable(ItemStack stack) {
		if (hasSecretNetheriteUpgrade(stack)) {
			return false;
		}

		return stack.isDamageableItem() && stack.getDamageValue() >= stack.getMaxDamage() - 1;
	}

	public static void damageWithoutBreaking(ItemStack stack, int amount) {
		if (!stack.isDamageableItem() || hasSecretNetheriteUpgrade(stack)) {
			return;
		}

		// Example: max 100, damage 97 and amount 5 clamp to 99.
		stack.setDamageValue(Math.min(stack.getMaxDamage() - 1, stack.getDamageValue() + amount));
	}

	public static boolean hasSecretNetheriteUpgrade(ItemStack stack) {
		return WandStackData.getBoolean(stack, SECRET_NETHERITE_UPGRADE_TAG);
	}
}
