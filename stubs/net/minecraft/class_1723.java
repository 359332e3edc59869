// Stand-in for Minecraft 1.21.1's PlayerScreenHandler (class_1723), for running the mod without the game.
package net.minecraft;

public class class_1723 extends class_1703 {
	private final class_1657 owner;
	private final class_1661 inventory;
	public class_1723(class_1661 inventory, boolean onServer, class_1657 owner) { super(0); this.inventory = inventory; this.owner = owner; }
}
