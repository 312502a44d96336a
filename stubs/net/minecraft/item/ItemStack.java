// Stand-in for the game's item stack, with the capabilities attached to it.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraft.util.EnumFacing;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);
    public final Map<Capability<?>, Object> capabilities = new HashMap<>();
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public Item func_77973_b() {
        return item;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public int func_190916_E() {
        return count;
    }

    public void func_190918_g(int amount) {
        count -= amount;
    }

    /**
     * Answers even for an empty stack, where Forge's ItemStack answers false.
     */
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capabilities.containsKey(capability);
    }

    @SuppressWarnings("unchecked")
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        return (T) capabilities.get(capability);
    }
}
