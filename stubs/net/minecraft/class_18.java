// Stands in for Minecraft's PersistentState.
package net.minecraft;

import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
    /**
     * Minecraft exposes this through isDirty and setDirty.
     */
    boolean dirty;

    public abstract class_2487 method_75(class_2487 tag, class_7225.class_7874 registries);

    public void method_80() {
        dirty = true;
    }

    public record class_8645(Supplier<class_18> constructor, BiFunction<class_2487, class_7225.class_7874, class_18> deserializer, Object dataFixType) {
    }
}
