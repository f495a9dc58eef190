// Stand-in for Fabric API's ClientPlayNetworking over the host's one in-process connection: a
// packet sent by the client reaches the server receiver of its channel with the connected player.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3244;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    public static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public static boolean registerGlobalReceiver(class_2960 channel, PlayChannelHandler handler) {
        return RECEIVERS.putIfAbsent(channel, handler) == null;
    }

    public static void send(class_2960 channel, class_2540 buffer) {
        ServerPlayNetworking.PlayChannelHandler receiver = ServerPlayNetworking.RECEIVERS.get(channel);
        class_634 connection = class_310.method_1551().networkHandler;
        if (receiver != null && connection != null) {
            class_3244 handler = connection.connection;
            // Runs the server receiver at once on the calling thread with a null sender; Fabric
            // API runs it later on the network thread.
            receiver.receive(handler.field_14140.method_5682(), handler.field_14140, handler, buffer.copy(), null);
        }
    }

    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
