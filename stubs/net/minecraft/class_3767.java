// Stand-in for Minecraft 1.21.1's RaidManager (class_3767), for running the mod without the game.
package net.minecraft;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class class_3767 extends class_18 {
    private final Map<Integer, class_3765> field_16639 = new HashMap<>();
    private final class_3218 field_16641;
    private int field_16638 = 1;
    private int field_16637;

    public class_3767(class_3218 world) { this.field_16641 = world; }

    public static class_18.class_8645<class_3767> method_52559(class_3218 world) {
        // The data fix type is null in this stub, where the game passes its raid saved-data type.
        return new class_18.class_8645<>(() -> new class_3767(world), (nbt, registries) -> method_77(world, nbt), null);
    }


    // The game starts a raid when a player with Bad Omen enters a village; here it starts at the given place.
    public class_3765 method_16540(class_3222 player, class_2338 pos) {
        class_3765 raid = new class_3765(field_16638++, field_16641, pos);
        field_16639.put(raid.method_16494(), raid);
        method_80();
        return raid;
    }

    public void method_16539() {
        // Game rules are not read here, unlike the game, which invalidates each raid first while
        // the disableRaids rule is on.
        field_16637++;
        for (Iterator<class_3765> it = field_16639.values().iterator(); it.hasNext(); ) {
            class_3765 raid = it.next();
            if (raid.method_20022()) { it.remove(); method_80(); } else raid.method_16509();
        }
        if (field_16637 % 200 == 0) method_80();
    }

    public static class_3767 method_77(class_3218 world, class_2487 nbt) {
        class_3767 manager = new class_3767(world);
        manager.field_16638 = nbt.method_10550("NextAvailableID");
        manager.field_16637 = nbt.method_10550("Tick");
        class_2499 list = nbt.method_10554("Raids", 10);
        for (int i = 0; i < list.size(); i++) {
            class_3765 raid = new class_3765(world, list.method_10602(i));
            manager.field_16639.put(raid.method_16494(), raid);
        }
        return manager;
    }

    public class_2487 method_75(class_2487 nbt, class_7225.class_7874 registries) {
        nbt.method_10569("NextAvailableID", field_16638);
        nbt.method_10569("Tick", field_16637);
        class_2499 list = new class_2499();
        for (class_3765 raid : field_16639.values()) list.add(raid.method_16502(new class_2487()));
        nbt.method_10566("Raids", list);
        return nbt;
    }
}
