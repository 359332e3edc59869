// Stand-in for Minecraft 1.21.1's PacketByteBuf (class_2540): a growable byte array (the game wraps a netty ByteBuf).
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
	private byte[] data = new byte[64];
	private int writerIndex, readerIndex;
	public class_2540() {}
	public int readableBytes() { return writerIndex - readerIndex; }
	public class_2540 method_52997(int b) {
		if (writerIndex == data.length) data = Arrays.copyOf(data, data.length * 2);
		data[writerIndex++] = (byte) b;
		return this;
	}
	/**
	 * Nothing checks writerIndex, so reading past the written bytes gives zeros until the array
	 * ends. Netty throws IndexOutOfBoundsException as soon as too few bytes are readable.
	 */
	public byte readByte() {
		return data[readerIndex++];
	}
	public class_2540 method_52964(boolean b) { return method_52997(b ? 1 : 0); }
	public boolean readBoolean() { return readByte() != 0; }
	public class_2540 method_53002(int i) { return method_52997(i >>> 24).method_52997(i >>> 16).method_52997(i >>> 8).method_52997(i); }
	public int readInt() { return (readByte() & 0xFF) << 24 | (readByte() & 0xFF) << 16 | (readByte() & 0xFF) << 8 | readByte() & 0xFF; }
	public class_2540 method_52974(long l) { return method_53002((int) (l >>> 32)).method_53002((int) l); }
	public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
	public class_2540 method_10804(int i) {
		while ((i & ~0x7F) != 0) { method_52997(i & 0x7F | 0x80); i >>>= 7; }
		return method_52997(i);
	}
	/**
	 * There is no five-byte limit here. The game throws "VarInt too big" on a longer run of
	 * continuation bytes.
	 */
	public int method_10816() {
		int value = 0, shift = 0;
		byte b;
		do {
			b = readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	}
	public class_2540 method_10814(String s) {
		byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
		method_10804(bytes.length);
		for (byte b : bytes) method_52997(b);
		return this;
	}
	public String method_19772() {
		int length = method_10816();
		String s = new String(data, readerIndex, length, StandardCharsets.UTF_8);
		readerIndex += length;
		return s;
	}
	public class_2540 method_10807(class_2338 pos) { return method_52974(pos.method_10063()); }
	public class_2338 method_10811() { return class_2338.method_10092(readLong()); }
}
