// Stand-in for Forge's event priorities.
package net.minecraftforge.fml.common.eventhandler;

public enum EventPriority {
    HIGHEST, NORMAL, LOWEST
}
