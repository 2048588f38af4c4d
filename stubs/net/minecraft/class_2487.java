// Stands in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.HashMap;
import java.util.UUID;

public class class_2487 extends HashMap<String, Object> {

    public class_2499 method_10554(String key, int type) {
        // The type is ignored here; Minecraft gives an empty list on a mismatch.
        return (class_2499) getOrDefault(key, new class_2499());
    }

    public UUID method_25926(String key) {
        return (UUID) get(key);
    }

    public void method_25927(String key, UUID value) {
        put(key, value);
    }

    public String method_10558(String key) {
        return (String) get(key);
    }

    public void method_10582(String key, String value) {
        put(key, value);
    }

    public int method_10550(String key) {
        return (Integer) get(key);
    }

    public void method_10569(String key, int value) {
        put(key, value);
    }

    public void method_10566(String key, class_2499 value) {
        put(key, value);
    }
}
