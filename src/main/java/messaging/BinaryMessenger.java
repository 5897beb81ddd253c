package messaging;

import java.nio.ByteBuffer;

/** Carries encoded messages to Dart on named channels. */
public interface BinaryMessenger {

    void send(String channel, ByteBuffer message, BinaryReply callback);

    interface BinaryReply {
        void reply(ByteBuffer reply);
    }
}
