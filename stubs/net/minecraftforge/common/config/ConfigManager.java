// Stand-in for Forge's config manager: reads config/<name>.cfg into the @Config classes.
package net.minecraftforge.common.config;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;

public class ConfigManager {
    /** Filled by the host as it loads each mod. */
    public static final Set<Class<?>> CLASSES = new LinkedHashSet<>();

    public static void sync(String modid, Config.Type type) {
        for (Class<?> configClass : CLASSES) {
            Config config = configClass.getAnnotation(Config.class);
            File file = new File("config", config.name() + ".cfg");
            if (!config.modid().equals(modid) || !file.exists()) continue;
            try {
                // Forge's lines read "B:showThirstTooltip=false"; ModConfig holds only booleans.
                for (String line : Files.readAllLines(file.toPath())) {
                    String[] pair = line.trim().split("=", 2);
                    if (pair[0].startsWith("B:")) configClass.getField(pair[0].substring(2)).setBoolean(null, Boolean.parseBoolean(pair[1]));
                }
            } catch (Exception e) {
                throw new IllegalStateException(file.toString(), e);
            }
        }
    }
}
