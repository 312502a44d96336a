// Stand-in for the game's food item: its heal amount and saturation modifier.
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class ItemFood extends Item {
    private final int amount;
    private final float saturation;

    public ItemFood(int amount, float saturation, boolean isWolfFood) {
        this.amount = amount;
        this.saturation = saturation;
    }

    public int func_150905_g(ItemStack stack) {
        return amount;
    }

    public float func_150906_h(ItemStack stack) {
        return saturation;
    }

    /**
     * Only shrinks the stack; the game's version also feeds a player first.
     */
    public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entity) {
        stack.func_190918_g(1);
        return stack;
    }
}
