/*
 * Sets up one channel with a client-to-server scan request and a server-to-client response, plus
 * helpers to send each and to check whether the server side has the channel. register must run
 * before any send, and its call order fixes the ids: request 0, response 1.
 */
package com.example.examplemod;

import java.util.Optional;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.network.Connection;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ExampleMod.MODID, "main"),
            () -> PROTOCOL_VERSION,
            version -> PROTOCOL_VERSION.equals(version) || NetworkRegistry.ABSENT.equals(version) || NetworkRegistry.ACCEPTVANILLA.equals(version),
            version -> PROTOCOL_VERSION.equals(version) || NetworkRegistry.ABSENT.equals(version) || NetworkRegistry.ACCEPTVANILLA.equals(version)
    );

    private static int packetId;

    private ModNetwork() {
    }

    public static void register() {
        // Resetting to 0 makes a repeated call hand out the same ids again.
        packetId = 0;

        // The Optional direction limits each message to one way: the request only to the server,
        // the response only to the client.
        CHANNEL.registerMessage(
                packetId++,
                ChestScanRequestC2SPacket.class,
                ChestScanRequestC2SPacket::encode,
                ChestScanRequestC2SPacket::decode,
                ChestScanRequestC2SPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_SERVER)
        );

        CHANNEL.registerMessage(
                packetId++,
                ChestScanResponseS2CPacket.class,
                ChestScanResponseS2CPacket::encode,
                ChestScanResponseS2CPacket::decode,
                ChestScanResponseS2CPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }

    public static void sendScanRequestToServer(ResourceLocation itemId, BlockPos center, int radius) {
        CHANNEL.sendToServer(new ChestScanRequestC2SPacket(itemId, center, radius));
    }

    public static void sendScanResponseToClient(ServerPlayer player, Set<BlockPos> matches) {
        // PacketDistributor.PLAYER sends the matches only to the given player's connection.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), new ChestScanResponseS2CPacket(matches));
    }

    public static boolean isServerChannelAvailable(Connection connection) {
        return CHANNEL.isRemotePresent(connection);
    }
}
