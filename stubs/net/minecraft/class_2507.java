// Stand-in for Minecraft 1.21.1's NbtIo (class_2507), for running the mod without the game.
package net.minecraft;

import java.io.*;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class class_2507 {
	public static class_2487 method_30613(Path path, class_2505 tracker) throws IOException {
		try (InputStream in = Files.newInputStream(path)) { return method_10629(in, tracker); }
	}
	public static class_2487 method_10629(InputStream stream, class_2505 tracker) throws IOException {
		return method_10625(new DataInputStream(new BufferedInputStream(new GZIPInputStream(stream))), tracker);
	}
	public static void method_30614(class_2487 nbt, Path path) throws IOException {
		if (path.getParent() != null) Files.createDirectories(path.getParent());
		try (OutputStream out = Files.newOutputStream(path)) { method_10634(nbt, out); }
	}
	public static void method_10634(class_2487 nbt, OutputStream stream) throws IOException {
		DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(stream)));
		method_10628(nbt, out);
		out.close();
	}
	public static void method_10628(class_2487 nbt, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		nbt.method_10713(out);
	}
	public static class_2487 method_10625(DataInput in, class_2505 tracker) throws IOException {
		byte type = in.readByte();
		if (type != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		return (class_2487) readElement(in, type, tracker);
	}
	/**
	 * The tracker is passed down but never consulted. The game counts bytes and nesting depth
	 * against it and throws when a limit is passed.
	 */
	static class_2520 readElement(DataInput in, byte type, class_2505 tracker) throws IOException {
		switch (type) {
			case 1: return class_2481.method_23233(in.readByte());
			case 2: return class_2516.method_23254(in.readShort());
			case 3: return class_2497.method_23247(in.readInt());
			case 4: return class_2503.method_23251(in.readLong());
			case 5: return class_2494.method_23244(in.readFloat());
			case 6: return class_2489.method_23241(in.readDouble());
			case 7: { byte[] a = new byte[in.readInt()]; in.readFully(a); return new class_2479(a); }
			case 8: return class_2519.method_23256(in.readUTF());
			case 9: {
				byte elementType = in.readByte();
				int size = in.readInt();
				List<class_2520> list = new ArrayList<>(size);
				for (int i = 0; i < size; i++) list.add(readElement(in, elementType, tracker));
				return new class_2499(list, size == 0 ? 0 : elementType);
			}
			case 10: {
				class_2487 c = new class_2487();
				for (byte t; (t = in.readByte()) != 0; ) {
					String key = in.readUTF();
					c.method_10566(key, readElement(in, t, tracker));
				}
				return c;
			}
			case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return new class_2495(a); }
			case 12: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return new class_2501(a); }
			default: throw new IOException("Invalid tag id: " + type);
		}
	}
}
