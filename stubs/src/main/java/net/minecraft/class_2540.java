// Stand-in for Minecraft 1.20.1's PacketByteBuf (intermediary class_2540): a growable byte buffer
// with a read index, VarInts and enums by ordinal.
package net.minecraft;

import java.util.Arrays;

public class class_2540 {
    private byte[] bytes = new byte[16];
    private int writerIndex;
    private int readerIndex;

    public class_2540 writeByte(int value) {
        if (writerIndex == bytes.length) bytes = Arrays.copyOf(bytes, Math.max(16, bytes.length * 2));
        bytes[writerIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (!isReadable()) throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(1) exceeds writerIndex(" + writerIndex + ")");
        return bytes[readerIndex++];
    }

    public boolean isReadable() {
        return writerIndex > readerIndex;
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        return writeByte(value);
    }

    public int method_10816() {
        int value = 0;
        for (int position = 0; position < 5; position++) {
            byte current = readByte();
            value |= (current & 0x7F) << position * 7;
            if ((current & 0x80) == 0) return value;
        }
        throw new RuntimeException("VarInt too big");
    }

    public class_2540 method_10817(Enum<?> value) {
        return method_10804(value.ordinal());
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[method_10816()];
    }

    /** The readable bytes, as a new buffer. */
    public class_2540 copy() {
        class_2540 copy = new class_2540();
        copy.bytes = Arrays.copyOfRange(bytes, readerIndex, writerIndex);
        copy.writerIndex = writerIndex - readerIndex;
        return copy;
    }
}
