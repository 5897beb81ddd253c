package callbacks;

import android.util.Log;

import org.json.JSONArray;

/** Reads Dart's answers; type is 1 for nfc_manager, 2 for the webview. */
public final class ReplyCallback {

    public ReplyCallback(int type) {
    }

    /** A list of more than one item is an error, a shorter one success, anything else no handler. */
    public void onReply(Object reply, String channelName) {
        if (!(reply instanceof JSONArray)) {
            Log.e("ReplyCallback", "Unable to establish connection on channel: " + channelName);
        } else if (((JSONArray) reply).length() > 1) {
            JSONArray error = (JSONArray) reply;
            Log.e("ReplyCallback", error.opt(0) + ": " + error.opt(1) + " " + error.opt(2));
        }
    }
}
