// Stand-in for the game's block faces; the mod only passes null.
package net.minecraft.util;

public enum EnumFacing {
}
