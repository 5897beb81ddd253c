package pigeon;

import messaging.JsonMessageCodec;
import messaging.MessageCodec;

public final class PigeonCodecHolder {

    public final Object messenger;

    public PigeonCodecHolder(Object messenger) {
        this.messenger = messenger;
    }

    public MessageCodec getCodec() {
        return new JsonMessageCodec();
    }
}
