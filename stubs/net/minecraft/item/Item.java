// Stand-in for a game item.
package net.minecraft.item;

public class Item {
}
