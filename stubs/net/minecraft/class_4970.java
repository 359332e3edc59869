// Stand-in for Minecraft 1.21.1's AbstractBlock (class_4970), for running the mod without the game.
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
	protected final class_2251 field_23155;
	public class_4970(class_2251 settings) { this.field_23155 = settings; }
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) { return class_1269.field_5811; }
	public abstract class_1792 method_8389();
	public static class class_2251 {
		boolean field_10664 = true, opaque = true, field_44630, isAir;
		public static class_2251 method_9637() { return new class_2251(); }
		public class_2251 method_9634() { field_10664 = false; opaque = false; return this; }
		public class_2251 method_22488() { opaque = false; return this; }
		/**
		 * Hardness and resistance are dropped here; the game stores them for mining time and
		 * explosions.
		 */
		public class_2251 method_9629(float hardness, float resistance) { return this; }
		public class_2251 method_9632(float strength) { return method_9629(strength, strength); }
		/**
		 * The luminance function is ignored here; the game stores it as each state's light level.
		 */
		public class_2251 method_9631(ToIntFunction<class_2680> luminance) { return this; }
		public class_2251 method_42327() { return this; }
		public class_2251 method_51371() { field_44630 = true; return this; }
		public class_2251 method_26250() { isAir = true; return this; }
	}
	public abstract static class class_4971 {
		private final class_2248 owner;
		protected class_4971(class_2248 block) { this.owner = block; }
		public class_2248 method_26204() { return owner; }
		public boolean method_27852(class_2248 block) { return owner == block; }
		public boolean method_26215() { return owner.field_23155.isAir; }
		public boolean method_45474() { return owner.field_23155.field_44630; }
		public boolean method_26212(class_1922 world, class_2338 pos) { return !method_26215() && owner.field_23155.opaque && owner.field_23155.field_10664 && !method_45474(); }
		public class_1269 method_55781(class_1937 world, class_1657 player, class_3965 hit) { return owner.method_55766((class_2680) this, world, hit.method_17777(), player, hit); }
	}
}
