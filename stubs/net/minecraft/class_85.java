// Stand-in for Minecraft 1.21.1's LeafEntry (class_85), for running the mod without the game.
package net.minecraft;

import java.util.List;

public abstract class class_85 extends class_79 {
	protected class_85(List<class_5341> conditions) { super(conditions); }
	public abstract static class class_86<T extends class_86<T>> extends class_79.class_80<T> {}
}
