// Stand-in for Minecraft 1.21.1's CustomPayload (class_8710), for running the mod without the game.
package net.minecraft;

public interface class_8710 {
	class_9154<? extends class_8710> method_56479();
	static <B extends class_2540, T extends class_8710> class_9139<B, T> method_56484(class_9143<B, T> encoder, class_9141<B, T> decoder) { return class_9139.method_56438(encoder, decoder); }
	record class_9154<T extends class_8710>(class_2960 comp_2242) {}
}
