/*
 * Passes a channel reply on to ReplyCallback together with the channel name, so that a logged
 * failure says which channel it came from.
 */
package nfcmanager;

import callbacks.ReplyCallback;
import pigeon.PigeonMethodChannel;

public final class ChannelReplyHandler implements PigeonMethodChannel.Reply {

    private final ReplyCallback callback;
    private final String channelName;

    public ChannelReplyHandler(ReplyCallback callback, String channelName, int type) {
        this.callback = callback;
        this.channelName = channelName;
    }

    @Override
    public void reply(Object reply) {
        callback.onReply(reply, channelName);
    }
}
