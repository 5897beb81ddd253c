/*
 * Pairs a messenger with the JSON codec the webview channel uses; getCodec builds a new codec on
 * every call.
 */
package pigeon;

import messaging.BinaryMessenger;
import messaging.JsonMessageCodec;
import messaging.MessageCodec;

public final class PigeonCodecHolder {

    public final BinaryMessenger messenger;

    public PigeonCodecHolder(BinaryMessenger messenger) {
        this.messenger = messenger;
    }

    public MessageCodec getCodec() {
        return new JsonMessageCodec();
    }
}
