/*
 * Passes replies to ReplyCallback under the fixed JavaScriptChannel.postMessage channel name, so
 * failures are logged against that channel.
 */
package webview;

import callbacks.ReplyCallback;
import pigeon.PigeonMethodChannel;

/** Type 1, the only one, answers JavaScriptChannel.postMessage. */
public final class WebViewReplyWrapper implements PigeonMethodChannel.Reply {

    private final ReplyCallback callback;

    public WebViewReplyWrapper(int type, ReplyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void reply(Object reply) {
        // The name is fixed here rather than passed in, and matches the channel
        // JavaScriptChannelHolder's messages arrive on.
        callback.onReply(reply, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage");
    }
}
