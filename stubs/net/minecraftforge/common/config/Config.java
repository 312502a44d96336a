// Stand-in for Forge's config annotation, kept at run time.
package net.minecraftforge.common.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Config {
    String modid();

    String name() default "";

    @interface Comment {
        String[] value();
    }

    enum Type {
        INSTANCE
    }
}
