// Stands in for Minecraft's PersistentStateManager: each state in <world>/data/<id>.dat.
package net.minecraft;

import java.io.*;
import java.util.HashMap;

public class class_26 extends HashMap<String, class_18> {
    private final File directory;

    public class_26(File directory) {
        this.directory = directory;
    }

    public class_18 method_17924(class_18.class_8645 type, String id) {
        return computeIfAbsent(id, k -> {
            // Java serialization here; Minecraft reads compressed NBT and data-fixes it by
            // dataFixType.
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(directory, id + ".dat")))) {
                // Minecraft passes its registry lookup, not null.
                return type.deserializer().apply((class_2487) in.readObject(), null);
            } catch (FileNotFoundException e) {
                return type.constructor().get();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public void save() throws IOException {
        directory.mkdirs();
        for (String id : keySet()) {
            if (get(id).dirty) {
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(directory, id + ".dat")))) {
                    out.writeObject(get(id).method_75(new class_2487(), null));
                }
                get(id).dirty = false;
            }
        }
    }
}
