// Stands in for Minecraft's ServerWorld: a dimension's blocks, air where none was placed.
package net.minecraft;

import java.util.Map;

public record class_3218(class_5321<class_1937> key, class_26 method_17983, Map<class_2338, class_2680> blocks) implements class_1937 {

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, new class_2680(new class_2248(), Map.of()));
    }
}
