// Stand-in for Minecraft 1.21.1's Raid (class_3765), for running the mod without the game.
package net.minecraft;

public class class_3765 {
    // The game's Raid.Member table: each raider type and how many of it come in waves 0..7.
    private static final class_1299<?>[] MEMBER_TYPES = {class_1299.field_6117, class_1299.field_6090, class_1299.field_6105, class_1299.field_6145, class_1299.field_6134};
    private static final int[][] MEMBER_COUNTS = {{0, 0, 2, 0, 1, 4, 2, 5}, {0, 0, 0, 0, 0, 1, 1, 2}, {0, 4, 3, 3, 4, 4, 4, 2}, {0, 0, 0, 0, 3, 0, 0, 1}, {0, 0, 0, 1, 0, 1, 0, 2}};
    private final int field_16625;
    private final class_3218 field_16619;
    private class_2338 field_16613;
    private boolean field_16606 = true;
    private long field_16605;
    private int field_16621;
    private final int field_19022;
    private String status = "ongoing";

    /**
     * The wave count is fixed at 5 here; the game sets 3, 5 or 7 waves by difficulty.
     */
    public class_3765(int id, class_3218 world, class_2338 center) { this.field_16625 = id; this.field_16619 = world; this.field_16613 = center; this.field_19022 = 5; }
    public class_3765(class_3218 world, class_2487 nbt) {
        this.field_16619 = world;
        this.field_16625 = nbt.method_10550("Id");
        this.field_16606 = nbt.method_10577("Active");
        this.field_16605 = nbt.method_10537("TicksActive");
        this.field_16621 = nbt.method_10550("GroupsSpawned");
        this.field_19022 = nbt.method_10550("NumGroups");
        this.status = nbt.method_10558("Status");
        this.field_16613 = new class_2338(nbt.method_10550("CX"), nbt.method_10550("CY"), nbt.method_10550("CZ"));
    }

    public int method_16494() { return field_16625; }
    public boolean method_20022() { return status.equals("stopped"); }
    public void method_16506() { field_16606 = false; status = "stopped"; }
    /**
     * Only counts ticks; the game's tick also drives the waves and the victory or loss.
     */
    public void method_16509() { if (!method_20022()) field_16605++; }

    /**
     * Unlike the game, spawned raiders are not joined to the raid, and no difficulty bonus or
     * captain applies.
     */
    public void method_16522(class_2338 pos) {
        int wave = Math.min(field_16621 + 1, 7);
        for (int m = 0; m < MEMBER_TYPES.length; m++) {
            for (int i = 0; i < MEMBER_COUNTS[m][wave]; i++) {
                class_1297 raider = MEMBER_TYPES[m].method_5883(field_16619);
                if (raider == null) break;
                raider.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, 0, 0);
                field_16619.method_8649(raider);
            }
        }
        field_16621++;
    }

    public class_2487 method_16502(class_2487 nbt) {
        nbt.method_10569("Id", field_16625);
        nbt.method_10556("Active", field_16606);
        nbt.method_10544("TicksActive", field_16605);
        nbt.method_10569("GroupsSpawned", field_16621);
        nbt.method_10569("NumGroups", field_19022);
        nbt.method_10582("Status", status);
        nbt.method_10569("CX", field_16613.method_10263());
        nbt.method_10569("CY", field_16613.method_10264());
        nbt.method_10569("CZ", field_16613.method_10260());
        return nbt;
    }
}
