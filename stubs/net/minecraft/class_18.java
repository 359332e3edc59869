// Stand-in for Minecraft 1.21.1's PersistentState (class_18), for running the mod without the game.
package net.minecraft;

import java.io.File;
import java.util.function.BiFunction;
import java.util.function.Supplier;

public abstract class class_18 {
    private boolean field_72;

    public abstract class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries);
    public void method_80() { method_78(true); }
    public void method_78(boolean dirty) { field_72 = dirty; }
    public boolean method_79() { return field_72; }

    public void method_17919(File file, class_7225.class_7874 registries) {
        if (!method_79()) return;
        class_2487 nbt = new class_2487();
        nbt.method_10566("data", method_75(new class_2487(), registries));
        // A fixed value is written here, where the game writes its own current data version.
        nbt.method_10569("DataVersion", 3955);
        class_3218.write(nbt, file.toPath());
        method_78(false);
    }

    public record class_8645<T extends class_18>(Supplier<T> constructor, BiFunction<class_2487, class_7225.class_7874, T> deserializer, class_4284 type) {}
}
