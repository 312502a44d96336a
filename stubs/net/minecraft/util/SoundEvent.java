// Stand-in for a game sound.
package net.minecraft.util;

public class SoundEvent {
}
