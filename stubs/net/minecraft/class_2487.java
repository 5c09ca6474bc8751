/** Stand-in for Minecraft 1.20.1's CompoundTag (intermediary name): only what this mod calls. */
package net.minecraft;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/** Named values; its byte form is NBT's: per entry a type id, the name, the value, then 0. */
public class class_2487 implements class_2520 {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public boolean method_10545(String key) {
		return values.containsKey(key);
	}

	public void method_10566(String key, class_2520 tag) {
		values.put(key, tag);
	}

	public void method_10569(String key, int value) {
		values.put(key, value);
	}

	public void method_10544(String key, long value) {
		values.put(key, value);
	}

	public void method_10548(String key, float value) {
		values.put(key, value);
	}

	public void method_10549(String key, double value) {
		values.put(key, value);
	}

	public void method_10556(String key, boolean value) {
		values.put(key, (byte) (value ? 1 : 0));
	}

	public void method_10582(String key, String value) {
		values.put(key, value);
	}

	public class_2487 method_10562(String key) {
		return get(key, new class_2487());
	}

	public int method_10550(String key) {
		return get(key, 0);
	}

	public long method_10537(String key) {
		return get(key, 0L);
	}

	public float method_10583(String key) {
		return get(key, 0.0F);
	}

	public double method_10574(String key) {
		return get(key, 0.0D);
	}

	public boolean method_10577(String key) {
		return get(key, (byte) 0) != 0;
	}

	public String method_10558(String key) {
		return get(key, "");
	}

	/** A missing value, or one of another type, reads as the default, as in the game. */
	@SuppressWarnings("unchecked")
	private <T> T get(String key, T fallback) {
		Object value = values.get(key);
		return fallback.getClass().isInstance(value) ? (T) value : fallback;
	}

	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			Object value = entry.getValue();
			// This stub writes only byte, int, long, float, double, string and compound entries;
			// the game also writes shorts, lists, arrays and the other tag types.
			int type = value instanceof Byte ? 1 : value instanceof Integer ? 3 : value instanceof Long ? 4
					: value instanceof Float ? 5 : value instanceof Double ? 6 : value instanceof String ? 8 : 10;
			out.writeByte(type);
			out.writeUTF(entry.getKey());
			switch (type) {
				case 1 -> out.writeByte((Byte) value);
				case 3 -> out.writeInt((Integer) value);
				case 4 -> out.writeLong((Long) value);
				case 5 -> out.writeFloat((Float) value);
				case 6 -> out.writeDouble((Double) value);
				case 8 -> out.writeUTF((String) value);
				default -> ((class_2487) value).write(out);
			}
		}
		out.writeByte(0);
	}

	public static class_2487 read(DataInput in) throws IOException {
		class_2487 tag = new class_2487();
		for (int type = in.readByte(); type != 0; type = in.readByte()) {
			String key = in.readUTF();
			tag.values.put(key, switch (type) {
				case 1 -> in.readByte();
				case 3 -> in.readInt();
				case 4 -> in.readLong();
				case 5 -> in.readFloat();
				case 6 -> in.readDouble();
				case 8 -> in.readUTF();
				case 10 -> read(in);
				// Unknown ids throw here, and ids 2, 7, 9, 11 and 12, which the game reads, are
				// among them.
				default -> throw new IOException("Unknown tag type " + type);
			});
		}
		return tag;
	}
}
