/*
 * Client-to-server request naming an item id, a center position and a radius. encode and decode
 * carry those three values over the network, and handle runs on the server to turn them into a
 * chest scan. The handler checks the item, bounds the radius and tests the center against the
 * sender's own position. It then calls ChestScanUtil.findMatchingChests and replies through
 * ModNetwork.sendScanResponseToClient, sending an empty set whenever the item is rejected.
 */
package com.example.examplemod;

import java.util.Collections;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

public final class ChestScanRequestC2SPacket {
    /**
     * Kept as a string so decode can rebuild the packet without parsing; the server parses it only
     * inside handle.
     */
    private final String itemId;
    private final BlockPos center;
    private final int radius;

    public ChestScanRequestC2SPacket(ResourceLocation itemId, BlockPos center, int radius) {
        this(itemId.toString(), center, radius);
    }

    private ChestScanRequestC2SPacket(String itemId, BlockPos center, int radius) {
        this.itemId = itemId;
        this.center = center;
        this.radius = radius;
    }

    public static void encode(ChestScanRequestC2SPacket msg, FriendlyByteBuf buf) {
        buf.m_130070_(msg.itemId);
        buf.m_130064_(msg.center);
        buf.m_130130_(msg.radius);
    }

    /**
     * Reads the fields in exactly the order encode writes them: string (capped at
     * Short.MAX_VALUE), position, then radius. Reordering either side corrupts every field after
     * the change.
     */
    public static ChestScanRequestC2SPacket decode(FriendlyByteBuf buf) {
        String itemId = buf.m_130136_(Short.MAX_VALUE);
        BlockPos center = buf.m_130135_();
        int radius = buf.m_130242_();
        return new ChestScanRequestC2SPacket(itemId, center, radius);
    }

    public static void handle(ChestScanRequestC2SPacket msg, Supplier<NetworkEvent.Context> contextSupplier) {
        NetworkEvent.Context context = contextSupplier.get();
        // The validation and the scan are queued with enqueueWork rather than run directly, so
        // they happen on the server's main thread; setPacketHandled is called right away, before
        // the queued work runs.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) {
                return;
            }

            ResourceLocation targetId = ResourceLocation.m_135820_(msg.itemId);
            // An id that fails to parse, or names no registered item, still gets an empty reply,
            // so every request from a player is answered.
            if (targetId == null) {
                ModNetwork.sendScanResponseToClient(player, Collections.emptySet());
                return;
            }

            Item targetItem = ForgeRegistries.ITEMS.getValue(targetId);
            if (targetItem == null || targetItem == Items.f_41852_) {
                ModNetwork.sendScanResponseToClient(player, Collections.emptySet());
                return;
            }

            ServerLevel level = player.m_183503_();
            // Bounds 4 and 64 apply to the client-supplied radius whatever the client's own config
            // range is, so the server decides the largest scan.
            int safeRadius = Mth.m_14045_(msg.radius, 4, 64);

            // Only trust the requested center when it is close to the player, so a spoofed center
            // cannot force scans far away from the player.
            BlockPos playerCenter = player.m_142538_();
            // A center that fails this test falls back to the player's position instead of
            // rejecting the request.
            BlockPos trustedCenter = msg.center.m_123331_(playerCenter) <= 64.0D ? msg.center : playerCenter;

            Set<BlockPos> matches = ChestScanUtil.findMatchingChests(level, trustedCenter, safeRadius, targetItem);
            ModNetwork.sendScanResponseToClient(player, matches);
        });
        context.setPacketHandled(true);
    }
}
