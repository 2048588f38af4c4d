// Stands in for Minecraft's BlockState: its block and property values.
package net.minecraft;

import java.util.Map;

public record class_2680(class_2248 method_26204, Map<?, ?> values) {

    public <T> T method_11654(class_2769<T> property) {
        return (T) values.get(property);
    }
}
