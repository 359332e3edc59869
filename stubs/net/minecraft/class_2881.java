// Stand-in for Minecraft 1.21.1's EnderDragonFight (class_2881), for running the mod without the game.
package net.minecraft;

import java.util.UUID;

public class class_2881 {
    private final class_3218 field_13108;
    private boolean field_13115;
    private boolean field_13114;
    private UUID field_13116;
    private class_2338 field_13117;

    // Stand-in constructor: the game's takes the seed and a Data record; here the fight's NBT from level.dat (or null).
    public class_2881(class_3218 world, class_2487 nbt) {
        this.field_13108 = world;
        if (nbt != null) {
            field_13115 = nbt.method_10577("DragonKilled");
            field_13114 = nbt.method_10577("PreviouslyKilled");
            int[] u = nbt.method_10561("Dragon");
            if (u.length == 4) field_13116 = new UUID((long) u[0] << 32 | u[1] & 0xFFFFFFFFL, (long) u[2] << 32 | u[3] & 0xFFFFFFFFL);
            if (nbt.method_10545("ExitPortalLocation")) field_13117 = class_2512.method_10691(nbt, "ExitPortalLocation").orElse(null);
        }
    }

    public boolean method_12536() { return field_13114; }
    public UUID method_52179() { return field_13116; }
    public class_2338 exitPortalLocation() { return field_13117; }

    // As the game when the fight starts: the dragon appears above the exit portal.
    public class_1510 method_12523() {
        class_1510 dragon = class_1299.field_6116.method_5883(field_13108);
        dragon.method_5808(0.5, 128, 0.5, field_13108.method_8409().method_43057() * 360f, 0);
        field_13108.method_8649(dragon);
        field_13116 = dragon.method_5667();
        return dragon;
    }

    // What EnderDragonEntity's death calls: the exit portal opens and the fight is won.
    public void method_12528(class_1510 dragon) {
        if (!dragon.method_5667().equals(field_13116)) return;
        method_12518(true);
        field_13114 = true;
        field_13115 = true;
    }

    // The game's EndPortalFeature at the top of the island at 0,0: a bedrock frame, the portal inside when open, a bedrock column.
    public void method_12518(boolean previouslyKilled) {
        if (field_13117 == null) {
            field_13117 = new class_2338(0, field_13108.method_8624(class_2902.class_2903.field_13203, 0, 0), 0).method_10074();
            while (field_13108.method_8320(field_13117).method_27852(class_2246.field_9987) && field_13117.method_10264() > field_13108.method_8615()) field_13117 = field_13117.method_10074();
        }
        class_2338 o = field_13117;
        for (int x = -4; x <= 4; x++) for (int z = -4; z <= 4; z++) for (int y = -1; y <= 32; y++) {
            int d = x * x + y * y + z * z;
            if (d >= 12.25) continue;
            boolean inner = d < 6.25;
            class_2248 block = y < 0 ? (inner ? class_2246.field_9987 : class_2246.field_10471) : y > 0 ? class_2246.field_10124
                : !inner ? class_2246.field_9987 : previouslyKilled ? class_2246.field_10027 : class_2246.field_10124;
            field_13108.method_8652(o.method_10069(x, y, z), block.method_9564(), 3);
        }
        for (int i = 0; i < 4; i++) field_13108.method_8652(o.method_10069(0, i, 0), class_2246.field_9987.method_9564(), 3);
    }

    // Stand-in: the fight's part of level.dat (the game writes its Data record there under DragonFight).
    public class_2487 toNbt() {
        class_2487 nbt = new class_2487();
        nbt.method_10556("DragonKilled", field_13115);
        nbt.method_10556("PreviouslyKilled", field_13114);
        if (field_13116 != null) nbt.method_10539("Dragon", new int[] {(int) (field_13116.getMostSignificantBits() >> 32), (int) field_13116.getMostSignificantBits(), (int) (field_13116.getLeastSignificantBits() >> 32), (int) field_13116.getLeastSignificantBits()});
        if (field_13117 != null) nbt.method_10566("ExitPortalLocation", class_2512.method_10692(field_13117));
        return nbt;
    }
}
