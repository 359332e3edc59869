// Stand-in for Minecraft 1.21.1's Entity (class_1297), for running the mod without the game.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public class class_1297 {
    private final class_1299<?> type;
    private class_1937 world;
    private double x, y, z;
    private float yaw, pitch;
    private UUID uuid = UUID.randomUUID();
    private class_5529 removalReason;
    public int field_6012;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }
    public class_1299<?> method_5864() { return type; }
    public class_1937 method_37908() { return world; }
    public void method_51502(class_1937 world) { this.world = world; }
    public MinecraftServer method_5682() { return world.method_8503(); }
    public class_2168 method_5671() { return new class_2168(this, method_5682()); }
    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public void method_5814(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void method_5808(double x, double y, double z, float yaw, float pitch) { method_5814(x, y, z); this.yaw = yaw; this.pitch = pitch; }
    public class_2338 method_24515() { return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }
    public UUID method_5667() { return uuid; }
    public void method_5826(UUID uuid) { this.uuid = uuid; }
    public float method_17681() { return type.method_17685(); }
    public float method_17682() { return type.method_17686(); }
    public class_238 method_5829() { float w = method_17681() / 2; return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w); }
    public double method_5649(double x, double y, double z) { double dx = this.x - x, dy = this.y - y, dz = this.z - z; return dx * dx + dy * dy + dz * dz; }
    public double method_5858(class_1297 other) { return method_5649(other.x, other.y, other.z); }
    public class_2561 method_5477() { return type.method_5897(); }
    /**
     * The game's entity tick also handles fire, portals and similar state; here it only counts up
     * the age field.
     */
    public void method_5773() { field_6012++; }
    public boolean method_5805() { return !method_31481(); }
    public boolean method_31481() { return removalReason != null; }
    public void method_5650(class_5529 reason) { removalReason = reason; }
    public void method_31482() { removalReason = null; }
    public void method_31472() { method_5650(class_5529.field_26999); }

    public boolean method_5662(class_2487 nbt) {
        if (removalReason != null && !removalReason.method_31487()) return false;
        if (!type.method_5893()) return false;
        nbt.method_10582("id", class_7923.field_41177.method_10221(type).toString());
        method_5647(nbt);
        return true;
    }

    /**
     * Only position, rotation and UUID are written here; the game's entity NBT also holds motion,
     * fall distance, fire, air, ground state and more before calling the subclass hook.
     */
    public class_2487 method_5647(class_2487 nbt) {
        class_2499 pos = new class_2499();
        pos.add(class_2489.method_23241(x)); pos.add(class_2489.method_23241(y)); pos.add(class_2489.method_23241(z));
        nbt.method_10566("Pos", pos);
        class_2499 rot = new class_2499();
        rot.add(class_2494.method_23244(yaw)); rot.add(class_2494.method_23244(pitch));
        nbt.method_10566("Rotation", rot);
        nbt.method_10539("UUID", new int[] {(int) (uuid.getMostSignificantBits() >> 32), (int) uuid.getMostSignificantBits(), (int) (uuid.getLeastSignificantBits() >> 32), (int) uuid.getLeastSignificantBits()});
        method_5652(nbt);
        return nbt;
    }

    public void method_5651(class_2487 nbt) {
        class_2499 pos = nbt.method_10554("Pos", 6), rot = nbt.method_10554("Rotation", 5);
        if (pos.size() == 3) method_5814(pos.method_10611(0), pos.method_10611(1), pos.method_10611(2));
        if (rot.size() == 2) { yaw = rot.method_10604(0); pitch = rot.method_10604(1); }
        int[] u = nbt.method_10561("UUID");
        if (u.length == 4) uuid = new UUID((long) u[0] << 32 | u[1] & 0xFFFFFFFFL, (long) u[2] << 32 | u[3] & 0xFFFFFFFFL);
        method_5749(nbt);
    }

    protected void method_5652(class_2487 nbt) {}
    protected void method_5749(class_2487 nbt) {}

    /**
     * The game's removal reasons include more than these three.
     */
    public enum class_5529 {
        field_26998(true, false), field_26999(true, false), field_27002(false, false);
        private final boolean destroy, save;
        class_5529(boolean destroy, boolean save) { this.destroy = destroy; this.save = save; }
        public boolean method_31487() { return save; }
    }
}
