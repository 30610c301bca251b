/*
 * Server-to-client reply carrying the positions whose containers held the requested item. encode
 * writes a count followed by each position, decode reads them back into a set, and handle passes
 * the set to ChestHighlighterClient.applyServerScanResult.
 */
package com.example.examplemod;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public final class ChestScanResponseS2CPacket {
    private final Set<BlockPos> matches;

    public ChestScanResponseS2CPacket(Set<BlockPos> matches) {
        // Set.copyOf makes an unmodifiable copy, so later changes to the caller's set do not alter
        // what is sent or applied.
        this.matches = Set.copyOf(matches);
    }

    public static void encode(ChestScanResponseS2CPacket msg, FriendlyByteBuf buf) {
        buf.m_130130_(msg.matches.size());
        for (BlockPos pos : msg.matches) {
            buf.m_130064_(pos);
        }
    }

    public static ChestScanResponseS2CPacket decode(FriendlyByteBuf buf) {
        int size = buf.m_130242_();
        // Capacity is at least 16; positions repeated in the stream collapse into one entry.
        Set<BlockPos> matches = new HashSet<>(Math.max(size, 16));
        for (int i = 0; i < size; i++) {
            matches.add(buf.m_130135_().m_7949_());
        }
        return new ChestScanResponseS2CPacket(matches);
    }

    public static void handle(ChestScanResponseS2CPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // DistExecutor.unsafeRunWhenOn runs the inner lambda only on the client dist, so handling
        // this packet anywhere else does nothing.
        context.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ChestHighlighterClient.applyServerScanResult(msg.matches)));
        context.setPacketHandled(true);
    }
}
