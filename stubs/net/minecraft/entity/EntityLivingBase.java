// Stand-in for a living entity: its world and position.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase {
    public World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;

    public EntityLivingBase(World world) {
        field_70170_p = world;
    }
}
