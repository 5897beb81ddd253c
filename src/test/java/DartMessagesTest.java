/*
 * Robolectric tests that follow messages from Java to the stub FlutterJNI, which keeps the last
 * channel and bytes it was sent. received() drains the main looper, where the sends are posted,
 * then decodes the bytes with JsonMessageCodec. The tests cover a tag found through MainActivity,
 * a channel suffix, a JavaScript message, nested PigeonApiHolder dispatch, and how ReplyCallback
 * logs replies.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import app.nfc.NfcTaskRunnable;
import callbacks.ReplyCallback;
import io.flutter.embedding.engine.FlutterJNI;
import messaging.JsonMessageCodec;
import nfcmanager.FlutterApiHolder;
import nfcmanager.PigeonApiInfo;
import pigeon.PigeonApiHolder;
import pigeon.PigeonCodecHolder;
import pigeon.PigeonMethodChannel;
import sensor.SensorTag;
import webview.JavaScriptChannelHolder;
import webview.WebViewChannelRegistrar;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DartMessagesTest {

    /**
     * The base nfc_manager channel; a non-empty suffix is added after a dot.
     */
    static final String TAG_CHANNEL = "dev.flutter.pigeon.nfc_manager.FlutterApiPigeon.onTagDiscovered";
    FlutterJNI dart = new FlutterJNI();

    String received() {
        idleMainLooper();
        // Decoding consumes the buffer, so a second call with no new send sees empty input and
        // throws.
        return dart.channel + " " + new JsonMessageCodec().decodeMessage(dart.message);
    }

    @Test
    public void discoveredTagReachesDart() throws Exception {
        // Model 2 reads without the model-3 start time; the launched sensor has id {1, 2, 3}.
        dart = Start.launch(2, 0).flutterJni;
        // A one-element list holding the tag's toString() as a JSON string, because the codec
        // cannot wrap the message object.
        assertEquals(TAG_CHANNEL + " [\"{id: [1, 2, 3], techList: [android.nfc.tech.NfcV]}\"]", received());
    }

    @Test
    public void suffixExtendsTheChannelAndAnUnattachedPluginThrows() {
        FlutterApiHolder plugin = new FlutterApiHolder();
        // Running task 3 before flutterApi is set throws the message
        // Preconditions.throwUninitializedProperty builds, naming flutterApi.
        assertEquals("lateinit property flutterApi has not been initialized",
                assertThrows(IllegalStateException.class, () -> new NfcTaskRunnable(3, plugin, null).run()).getMessage());
        plugin.flutterApi = new PigeonApiInfo(dart, "a");
        // A SensorTag with id {7} and no memory; only its id and tech list reach Dart.
        plugin.onTagDiscovered(SensorTag.create(new byte[]{7}, new byte[0]));
        assertEquals(TAG_CHANNEL + ".a [\"{id: [7], techList: [android.nfc.tech.NfcV]}\"]", received());
    }

    @Test
    public void javaScriptMessageReachesDart() {
        JavaScriptChannelHolder channel = new JavaScriptChannelHolder(new WebViewChannelRegistrar(new PigeonCodecHolder(dart)));
        channel.postMessage("hi");
        // The list sent holds the holder itself, as its toString() text since JSON cannot wrap it,
        // followed by the posted text.
        assertEquals("dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage"
                + " [\"" + channel + "\",\"hi\"]", received());
        // A null message is refused when the task runs, with the parameter named messageArg.
        assertEquals("null parameter: messageArg",
                assertThrows(NullPointerException.class, () -> new NfcTaskRunnable(4, channel, null).run()).getMessage());
    }

    @Test
    public void pigeonDispatchReachesDartOnTheMainThread() {
        // The outer holder's delegate is another holder, so dispatch posts to the main looper, and
        // only the inner one sends to the channel.
        new PigeonApiHolder(new PigeonApiHolder(new PigeonMethodChannel(dart, "c", new JsonMessageCodec(), null))).dispatch("m");
        // Nothing has reached Dart before the looper runs.
        assertNull(dart.channel);
        assertEquals("c m", received());
    }

    @Test
    public void repliesAreReadByTheirRules() throws Exception {
        ReplyCallback callback = new ReplyCallback(1);
        // A three-item error array logs "code: failed why", a one-item array is success and logs
        // nothing, and a non-array logs the connection failure naming the channel.
        callback.onReply(new JSONArray("[\"code\",\"failed\",\"why\"]"), "c");
        callback.onReply(new JSONArray("[null]"), "c");
        callback.onReply(null, "c");
        // Only two lines appear because success is silent; each reply's log is joined in order.
        assertEquals("code: failed why\nUnable to establish connection on channel: c", NfcReadTest.logs("ReplyCallback"));
    }
}
