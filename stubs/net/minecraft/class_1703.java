// Stand-in for Minecraft 1.21.1's ScreenHandler (class_1703): nothing to sync without a client connection.
package net.minecraft;

public abstract class class_1703 {
	public final int field_7763;
	protected class_1703(int syncId) { this.field_7763 = syncId; }
	// The game sends changed slots to the client here; the stand-in client reads the server inventory directly.
	public void method_7623() {}
}
