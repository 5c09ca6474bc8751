/** Stand-in for Minecraft 1.20.1's FriendlyByteBuf (intermediary name): only what this mod calls. */
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

public class class_2540 {
	private final ByteBuf source;

	public class_2540(ByteBuf source) {
		this.source = source;
	}

	public ByteBuf copy() {
		return source.copy();
	}

	public boolean release() {
		return source.release();
	}

	public class_2540 method_10814(String text) {
		try {
			// Strings go out as DataOutput's two-byte length and modified UTF-8 here, while the
			// game writes a VarInt length and UTF-8.
			new ByteBufOutputStream(source).writeUTF(text);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public String method_19772() {
		try {
			return new ByteBufInputStream(source).readUTF();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public class_2540 method_10794(class_2487 tag) {
		try {
			tag.write(new ByteBufOutputStream(source));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return this;
	}

	public class_2487 method_10798() {
		try {
			return class_2487.read(new ByteBufInputStream(source));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
