// Stand-in for Forge's NetworkEvent.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {
    public static class Context {
        private final ServerPlayer sender;

        /** sender is the player who sent a message to the server; null for one to the client. */
        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The host program runs client and server on one thread, so the work runs at once. */
        public void enqueueWork(Runnable work) {
            work.run();
        }

        public ServerPlayer getSender() {
            return sender;
        }

        /** Nothing else would handle it here. */
        public void setPacketHandled(boolean packetHandled) {
        }
    }
}
