// Stand-in for the game's Connection: the server's player and channels, and a count of packets sent.
package net.minecraft.network;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class Connection {
    public final ServerPlayer player;
    public final Set<ResourceLocation> remoteChannels;
    public int packetsSent;

    public Connection(ServerPlayer player, Set<ResourceLocation> remoteChannels) {
        this.player = player;
        this.remoteChannels = remoteChannels;
    }
}
