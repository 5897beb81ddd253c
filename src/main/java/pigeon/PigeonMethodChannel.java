/*
 * Encodes each message with the codec and gives the bytes to the messenger under this channel's
 * name; when a reply is wanted, it is decoded before the Reply sees it.
 */
package pigeon;

import messaging.BinaryMessenger;
import messaging.MessageCodec;

/** One named channel to Dart; taskQueue is unused. */
public final class PigeonMethodChannel {

    private final BinaryMessenger messenger;
    private final String name;
    private final MessageCodec codec;

    public PigeonMethodChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }

    public void send(Object message, Reply callback) {
        messenger.send(name, codec.encodeMessage(message),
                callback == null ? null : reply -> callback.reply(codec.decodeMessage(reply)));
    }

    public interface Reply {
        void reply(Object reply);
    }
}
