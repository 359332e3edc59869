// Stand-in for Minecraft 1.21.1's SoundEvents (class_3417): the vanilla sounds the project names, registered under vanilla ids.
package net.minecraft;

public final class class_3417 {
	public static final class_6880.class_6883<class_3414> field_14624 = class_2378.method_47985(class_7923.field_41172, class_2960.method_60656("block.note_block.bass"), class_3414.method_47908(class_2960.method_60656("block.note_block.bass")));
	public static final class_3414 field_14981 = register("block.end_portal.spawn");
	public static final class_3414 field_15115 = register("entity.player.hurt");
	public static final class_3414 field_15197 = register("entity.item.pickup");
	private static class_3414 register(String id) { return class_2378.method_10226(class_7923.field_41172, id, class_3414.method_47908(class_2960.method_60656(id))); }
}
