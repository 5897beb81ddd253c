/*
 * Runs one of several small tasks chosen by an integer type, casting payload and extra to whatever
 * that type expects. Type 0 reads an NfcV tag under a shared non-blocking lock, records success on
 * the shared NfcReaderState and then posts a type 1 task to the main looper, which only logs when
 * a tag came back from a failed scan. Types 2 to 4 forward data to a delegate or send it over
 * Pigeon message channels, and any other type hands a Typeface to a callback.
 */
package app.nfc;

import callbacks.ReplyCallback;

import pigeon.PigeonApiHolder;
import pigeon.PigeonCodecHolder;
import pigeon.PigeonMethodChannel;

import nfcmanager.ChannelReplyHandler;
import nfcmanager.FlutterApiHolder;
import nfcmanager.PigeonApiInfo;
import nfcmanager.PigeonMessage;

import fonts.TypefaceCallback;

import messaging.BinaryMessenger;
import messaging.MessageCodec;

import android.graphics.Typeface;
import android.nfc.Tag;
import android.nfc.tech.NfcV;
import android.util.Log;

import com.imedpower.gplus.customer.libre.JniLibre;

import webview.JavaScriptChannelHolder;
import webview.WebViewChannelRegistrar;
import webview.WebViewReplyWrapper;

import io.flutter.plugin.editing.k;

import java.io.IOException;

import encoding.MessageEncoder;

import lists.ListFactory;

import strings.StringConcat;

import checks.Preconditions;

public final class NfcTaskRunnable implements Runnable {

    /**
     * Meaning depends on type: an NfcReaderState, an API holder, a channel holder or a typeface
     * callback.
     */
    public final Object payload;
    public final Object extra;
    // Selects which task this runnable performs
    public final int type;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                NfcReaderState state = (NfcReaderState) this.payload;
                Tag[] tagsObject = (Tag[]) this.extra;
                int startSensorTime = state.startSensorTime;
                int modelID = state.model;

                Tag tag = null;
                // An empty array or a null first tag skips the read but still posts the result
                // step below, with a null tag.
                if (tagsObject.length == 0 || tagsObject[0] == null) {
                    Log.w("NFCReaderX", "No tag supplied to NfcVReaderTask");
                } else {
                    // tryLock returns at once instead of waiting, so a second read started while
                    // one runs is skipped rather than queued.
                    if (NfcLockHolder.readLock.tryLock()) {
                        try {
                            tag = tagsObject[0];
                            NfcV nfc = NfcV.get(tag);
                            Log.e("NFCReaderX", "Attempting to read tag data");
                            try {
                                try {
                                    try {
                                        // One retry: a failed connect waits 250 ms and tries
                                        // again; if that second connect also throws IOException,
                                        // the outer IOException handler catches it.
                                        nfc.connect();
                                    } catch (IOException e3) {
                                        Log.d("NFCReaderX", "Trying second nfc connect");
                                        Thread.sleep(250);
                                        nfc.connect();
                                    }
                                    tag.getId();
                                    Log.e("xxxx","model==="+modelID);
                                    // Model 1 activates, 2 reads info and 3 reads glucose using
                                    // the start time; any other model connects without reading yet
                                    // still counts as success.
                                    if (modelID == 1) {
                                        JniLibre.activateLibrePro(nfc, tag);
                                    } else if(modelID == 2) {
                                        JniLibre.readLibreProInfo(nfc, tag);
                                    } else if(modelID == 3) {
                                        JniLibre.readLibreProGlucose(nfc, tag, startSensorTime, (byte) 0x00);
                                        Log.d("xxxx","startSensorTime"+startSensorTime);
                                        k k=new k();
                                        Log.d("xxxx", k.b());
                                    }

                                    // Reached only when connect and the chosen read both returned
                                    // without throwing.
                                    state.scanSucceeded = true;
                                } catch (IOException e2) {
                                    e2.printStackTrace();
                                }

                                try {
                                    nfc.close();
                                } catch (Exception e) {
                                    Log.e("NFCReaderX", "Error closing tag!");
                                }
                            } catch (Exception e6) {
                                // A failed read hands no tag on to the result step
                                tag = null;
                                e6.printStackTrace();
                                Log.e("NFCReaderX", "Got exception reading nfc in background: " + e6.toString());
                                try {
                                    nfc.close();
                                } catch (Exception e7) {
                                    Log.e("NFCReaderX", "Error closing tag!");
                                }
                            } catch (Throwable th) {
                                // Errors outside Exception still close the connection before being
                                // rethrown; the finally below then releases the lock and no result
                                // is posted.
                                try {
                                    nfc.close();
                                } catch (Exception e7) {
                                    Log.e("NFCReaderX", "Error closing tag!");
                                }
                                throw th;
                            }
                        } finally {
                            // Unlock sits only on the path where tryLock succeeded, since
                            // unlocking a ReentrantLock the thread does not hold throws
                            // IllegalMonitorStateException.
                            NfcLockHolder.readLock.unlock();
                        }
                    } else {
                        // Posts a no-op to the UI thread when another read holds the lock.
                        state.activity.runOnUiThread(new EmptyRunnable());
                        Log.d("NFCReaderX", "Already read_locked! - skipping");
                    }
                }
                // The result step is posted unless a Throwable escaped; tag is null when none was
                // supplied, the lock was busy or an Exception other than IOException occurred.
                state.mainHandler.post(new NfcTaskRunnable(1, state, tag));
                return;
            }
            case 1: {
                NfcReaderState state = (NfcReaderState) this.payload;
                // Only a non-null tag is examined, and the only action is a log line when the scan
                // failed.
                if (this.extra != null) {
                    try {
                        if (!state.scanSucceeded) {
                            Log.d("NFCReaderX", "Scan did not succeed so ignoring buffer");
                        }
                        return;
                    } catch (IllegalStateException e) {
                        Log.e("NFCReaderX", "Illegal state exception in postExecute: " + e);
                    }
                    return;
                }
                return;
            }
            case 2:
                PigeonApiHolder pigeonApiHolder = (PigeonApiHolder) this.payload;
                ((PigeonApiHolder) pigeonApiHolder.delegate).dispatch(this.extra);
                return;
            case 3:
                FlutterApiHolder flutterApiHolder = (FlutterApiHolder) this.payload;
                PigeonMessage pigeonMessage = (PigeonMessage) this.extra;
                PigeonApiInfo pigeonApiInfo = flutterApiHolder.flutterApi;
                if (pigeonApiInfo != null) {
                    ReplyCallback replyCallback = new ReplyCallback(1);
                    String suffix = pigeonApiInfo.channelSuffix;
                    // A non-empty suffix is appended after a dot, so suffix a gives
                    // ...onTagDiscovered.a, while an empty suffix leaves the base name.
                    String channelName = StringConcat.concat("dev.flutter.pigeon.nfc_manager.FlutterApiPigeon.onTagDiscovered",
                            suffix.length() > 0 ? ".".concat(suffix) : "");

                    // Sends a one-element list holding the message and passes the channel name to
                    // the reply handler.
                    new PigeonMethodChannel(pigeonApiInfo.messenger, channelName, PigeonApiInfo.codecProvider.get(), null).send(ListFactory.listOf(pigeonMessage), new ChannelReplyHandler(replyCallback, channelName, 1));
                    return;
                }
                // With no flutterApi set the case ends in an exception instead of sending
                // anything.
                Preconditions.throwUninitializedProperty("flutterApi");
                throw null;
            case 4:
                JavaScriptChannelHolder javaScriptChannelHolder = (JavaScriptChannelHolder) this.payload;
                String messageArg = (String) this.extra;
                WebViewChannelRegistrar webViewChannelRegistrar = javaScriptChannelHolder.registrar;
                // The channel holder itself and the message go out together as a two-element
                // argument list.
                Object[] objArr = {javaScriptChannelHolder, messageArg};
                ReplyCallback replyCallback2 = new ReplyCallback(2);
                Preconditions.checkNotNullParameter(messageArg, "messageArg");
                PigeonCodecHolder pigeonCodecHolder = webViewChannelRegistrar.codecHolder;
                BinaryMessenger binaryMessenger = pigeonCodecHolder.messenger;
                MessageCodec codec = pigeonCodecHolder.getCodec();
                PigeonMethodChannel pigeonMethodChannel = new PigeonMethodChannel(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.JavaScriptChannel.postMessage", codec, null);

                pigeonMethodChannel.send(MessageEncoder.toList(objArr), new WebViewReplyWrapper(1, replyCallback2));
                return;
            // Every type other than 0 to 4 lands here and delivers the Typeface to the callback.
            default:
                ((TypefaceCallback) this.payload).onTypeface((Typeface) this.extra);
                return;
        }
    }
    /**
     * Nothing ties type to the payload and extra classes; a mismatch fails with ClassCastException
     * when run casts them.
     */
    public NfcTaskRunnable(int type, Object payload, Object extra) {
        this.type = type;
        this.payload = payload;
        this.extra = extra;
    }
}
