// Stand-in for TFC's food capability key.
package net.dries007.tfc.api.capability.food;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityFood {
    public static final Capability<IFood> CAPABILITY = new Capability<>();
}
