// Stand-in for Minecraft 1.21.1's SpawnGroup (class_1311), for running the mod without the game.
package net.minecraft;

public enum class_1311 {
    field_6302("monster", 70), field_6294("creature", 10), field_6303("ambient", 15), field_6300("water_creature", 5),
    field_24460("water_ambient", 20), field_17715("misc", -1);
    private final String name;
    private final int capacity;
    class_1311(String name, int capacity) { this.name = name; this.capacity = capacity; }
}
