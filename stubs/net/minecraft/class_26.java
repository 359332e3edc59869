// Stand-in for Minecraft 1.21.1's PersistentStateManager (class_26), for running the mod without the game.
package net.minecraft;

import java.io.File;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_26 {
    private final Map<String, class_18> field_134 = new LinkedHashMap<>();
    private final File field_17664;
    private final class_7225.class_7874 field_48926;

    // Stand-in constructor: the game's also takes the DataFixer.
    public class_26(File directory, class_7225.class_7874 registries) { this.field_17664 = directory; this.field_48926 = registries; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(class_18.class_8645<T> type, String id) {
        class_18 state = field_134.get(id);
        if (state == null) {
            Path file = method_17922(id).toPath();
            // A file that cannot be read throws here. The game logs the error and falls back to a
            // fresh state from the constructor.
            try {
                state = file.toFile().exists()
                    ? type.deserializer().apply(class_2507.method_30613(file, class_2505.method_53898()).method_10562("data"), field_48926)
                    : type.constructor().get();
            } catch (Exception e) { throw new RuntimeException("Cannot read " + file, e); }
            field_134.put(id, state);
        }
        return (T) state;
    }
    public File method_17922(String id) { return new File(field_17664, id + ".dat"); }
    public void method_125() { field_134.forEach((id, state) -> state.method_17919(method_17922(id), field_48926)); }
}
