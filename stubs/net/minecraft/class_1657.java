// Stand-in for Minecraft 1.21.1's PlayerEntity (class_1657), for running the mod without the game.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class class_1657 extends class_1309 {
    private final String name;
    private final class_1661 inventory = new class_1661(this);
    protected class_1702 hungerManager = new class_1702();
    public final class_1723 field_7498;
    public class_1703 field_7512;
    public int field_7520, field_7495;
    public float field_7510;
    // Stand-in records: what the game would send to the player's client.
    public final List<class_2561> messages = new ArrayList<>();
    public final List<class_3414> playedSounds = new ArrayList<>();

    // Stand-in constructor: the game's takes a GameProfile; the UUID is the offline-mode one of the name.
    public class_1657(class_1937 world, String name) {
        super(class_1299.field_6097, world);
        this.name = name;
        method_5826(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
        field_7498 = new class_1723(inventory, world == null || !world.field_9236, this);
        field_7512 = field_7498;
    }

    @Override public class_2561 method_5477() { return class_2561.method_43470(name); }
    public class_1661 method_31548() { return inventory; }
    public class_1702 method_7344() { return hungerManager; }
    // The stand-in world is played in survival.
    public boolean method_7337() { return false; }
    public void method_7353(class_2561 message, boolean overlay) { messages.add(message); }
    public void method_17356(class_3414 sound, class_3419 category, float volume, float pitch) { playedSounds.add(sound); }

    public void method_7316(int levels) {
        field_7520 += levels;
        if (field_7520 < 0) { field_7520 = 0; field_7510 = 0; field_7495 = 0; }
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) { return method_7329(stack, false, retainOwnership); }
    /**
     * The item spawns at the game's height but gets no velocity, pickup delay or thrower here;
     * throwRandomly and retainOwnership are ignored.
     */
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        if (stack.method_7960()) return null;
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + 1.32, method_23321(), stack);
        if (method_37908() instanceof class_3218 world) world.method_8649(item);
        return item;
    }
    @Override
    protected void method_16078() {
        // Every stack drops regardless of the keepInventory rule, and items with Curse of
        // Vanishing are not destroyed first as in the game.
        for (int i = 0; i < inventory.method_5439(); i++) { class_1799 s = inventory.method_5438(i); if (!s.method_7960()) method_7329(s, true, false); }
        inventory.method_5448();
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10566("Inventory", inventory.method_7384(new class_2499()));
        nbt.method_10548("XpP", field_7510);
        nbt.method_10569("XpLevel", field_7520);
        nbt.method_10569("XpTotal", field_7495);
        hungerManager.method_7582(nbt);
    }
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        inventory.method_7397(nbt.method_10554("Inventory", 10));
        field_7510 = nbt.method_10583("XpP");
        field_7520 = nbt.method_10550("XpLevel");
        field_7495 = nbt.method_10550("XpTotal");
        hungerManager.method_7584(nbt);
    }
}
