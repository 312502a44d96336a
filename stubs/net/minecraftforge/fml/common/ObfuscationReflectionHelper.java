// Stand-in for Forge's reflection helper.
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;
import java.util.Arrays;

public class ObfuscationReflectionHelper {
    /**
     * Uses names as given, where Forge first remaps them.
     */
    public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String... fieldNames) {
        for (String name : fieldNames) {
            try {
                Field field = classToAccess.getDeclaredField(name);
                field.setAccessible(true);
                field.set(instance, value);
                return;
            } catch (ReflectiveOperationException e) {
                // Try the next name.
            }
        }
        throw new IllegalArgumentException(Arrays.toString(fieldNames));
    }
}
