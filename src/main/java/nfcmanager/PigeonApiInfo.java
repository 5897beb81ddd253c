/*
 * Pairs the messenger and the channel-name suffix the nfc_manager plugin sends through;
 * codecProvider makes a fresh JsonMessageCodec on each get().
 */
package nfcmanager;

import messaging.BinaryMessenger;
import messaging.JsonMessageCodec;

import java.util.function.Supplier;

public final class PigeonApiInfo {

    public static final Supplier<JsonMessageCodec> codecProvider = JsonMessageCodec::new;

    public final BinaryMessenger messenger;
    /**
     * A suffix "a" gives a channel name ending ".onTagDiscovered.a"; an empty suffix leaves the
     * name unchanged.
     */
    public final String channelSuffix;

    public PigeonApiInfo(BinaryMessenger messenger, String channelSuffix) {
        this.messenger = messenger;
        this.channelSuffix = channelSuffix;
    }
}
