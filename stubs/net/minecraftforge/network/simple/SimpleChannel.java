// Stand-in for Forge's SimpleChannel: a message goes as bytes behind its id to its handler.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final ResourceLocation name;
    private final Map<Integer, Message<?>> messages = new HashMap<>();
    private final Map<Class<?>, Integer> ids = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler,
            Optional<NetworkDirection> direction) {
        messages.put(id, new Message<>(encoder, decoder, handler, direction));
        ids.put(type, id);
    }

    /** A server without this channel drops the message, as a server ignores an unknown payload. */
    public <M> void sendToServer(M message) {
        Connection connection = Minecraft.m_91087_().m_91403_().m_104910_();
        connection.packetsSent++;
        if (isRemotePresent(connection)) {
            deliver(message, connection.player, NetworkDirection.PLAY_TO_SERVER);
        }
    }

    /** The host program has one client, so every target is that client. */
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(message, null, NetworkDirection.PLAY_TO_CLIENT);
    }

    public boolean isRemotePresent(Connection connection) {
        return connection.remoteChannels.contains(name);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object message, ServerPlayer sender, NetworkDirection direction) {
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        int id = ids.get(message.getClass());
        buf.m_130130_(id);
        ((Message<Object>) messages.get(id)).encoder().accept(message, buf);

        Message<Object> received = (Message<Object>) messages.get(buf.m_130242_());
        if (received.direction().isPresent() && received.direction().get() != direction) {
            // This throws on a wrong direction, where Forge logs the message and drops it.
            throw new IllegalStateException("Message " + id + " cannot travel " + direction);
        }
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        received.handler().accept(received.decoder().apply(buf), () -> context);
    }
}
