// Stand-in for Forge's mod loader: the mod ids the host loaded.
package net.minecraftforge.fml.common;

import java.util.HashSet;
import java.util.Set;

public class Loader {
    public static final Set<String> LOADED = new HashSet<>();

    public static boolean isModLoaded(String modid) {
        return LOADED.contains(modid);
    }
}
