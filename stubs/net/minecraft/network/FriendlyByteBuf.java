// Stand-in for the game's FriendlyByteBuf, on a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & -128) != 0) {
            source.writeByte(value & 127 | 128);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; shift < 35; shift += 7) {
            byte part = source.readByte();
            value |= (part & 127) << shift;
            if (part >= 0) {
                return value;
            }
        }
        throw new IllegalStateException("VarInt too big");
    }

    public FriendlyByteBuf m_130070_(String text) {
        // No length cap here, unlike the game, which throws when the text is over 32767
        // characters.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130136_(int maxLength) {
        // Only the decoded text length is checked here, and with IllegalStateException; the game
        // first checks the encoded byte count and throws DecoderException.
        String text = source.readCharSequence(m_130242_(), StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) {
            throw new IllegalStateException("String longer than " + maxLength);
        }
        return text;
    }

    /** 26 bits of x, 26 of z and 12 of y in one long. */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        source.writeLong(((long) pos.m_123341_() & 0x3FFFFFF) << 38 | ((long) pos.m_123343_() & 0x3FFFFFF) << 12 | pos.m_123342_() & 0xFFF);
        return this;
    }

    public BlockPos m_130135_() {
        long packed = source.readLong();
        return new BlockPos((int) (packed >> 38), (int) (packed << 52 >> 52), (int) (packed << 26 >> 38));
    }
}
