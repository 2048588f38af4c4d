// Stands in for Minecraft's RegistryKey: a registry's identifier and the value's.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 method_29177) {

    public static <T> class_5321<T> method_29179(class_5321<?> registry, class_2960 value) {
        return new class_5321<>(registry.method_29177, value);
    }
}
