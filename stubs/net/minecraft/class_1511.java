// Stand-in for Minecraft 1.21.1's EndCrystalEntity (class_1511), for running the mod without the game.
package net.minecraft;

public class class_1511 extends class_1297 {
    private boolean showBottom = true;
    public class_1511(class_1299<? extends class_1511> type, class_1937 world) { super(type, world); }
    public void method_6839(boolean showBottom) { this.showBottom = showBottom; }
    @Override protected void method_5652(class_2487 nbt) { nbt.method_10556("ShowBottom", showBottom); }
    @Override protected void method_5749(class_2487 nbt) { if (nbt.method_10545("ShowBottom")) showBottom = nbt.method_10577("ShowBottom"); }
}
