// Stands in for Minecraft's Identifier.
package net.minecraft;

public record class_2960(String id) {

    public static class_2960 method_60654(String id) {
        // Minecraft rejects invalid ids; this stub accepts any.
        return new class_2960(id.contains(":") ? id : "minecraft:" + id);
    }

    public String toString() {
        return id;
    }
}
