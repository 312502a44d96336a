// Stand-in for Forge's item use events.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class LivingEntityUseItemEvent {
    public static class Finish {
        private final EntityLivingBase entity;
        private final ItemStack item;

        /**
         * Drops duration and result, which Forge's event keeps and exposes.
         */
        public Finish(EntityLivingBase entity, ItemStack item, int duration, ItemStack result) {
            this.entity = entity;
            this.item = item;
        }

        public EntityLivingBase getEntityLiving() {
            return entity;
        }

        public ItemStack getItem() {
            return item;
        }
    }
}
