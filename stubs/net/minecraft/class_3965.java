// Stand-in for Minecraft 1.21.1's BlockHitResult (class_3965): the block a player's click hit.
package net.minecraft;

public class class_3965 {
	private final class_2350 field_17588;
	private final class_2338 field_17589;
	private final boolean field_17591;
	// Stand-in constructor: the game's also takes the exact hit point (a Vec3d), which nothing here reads.
	public class_3965(class_2338 blockPos, class_2350 side, boolean insideBlock) { this.field_17589 = blockPos; this.field_17588 = side; this.field_17591 = insideBlock; }
	public class_2338 method_17777() { return field_17589; }
}
