// Stands in for Minecraft's TeleportTarget.
package net.minecraft;

public record class_5454(class_3218 world, class_2338 pos) {

    public interface class_9823 {
    }
}
