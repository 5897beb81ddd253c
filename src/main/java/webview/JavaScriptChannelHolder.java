/*
 * Receives postMessage calls from a WebView's JavaScript and posts each to the main looper, where
 * it is sent to Dart on the JavaScriptChannel.postMessage channel.
 */
package webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.nfc.NfcTaskRunnable;

/** A WebView's JavaScript channel to Dart. */
public final class JavaScriptChannelHolder {

    public final WebViewChannelRegistrar registrar;

    public JavaScriptChannelHolder(WebViewChannelRegistrar registrar) {
        this.registrar = registrar;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        // JavaScript interface methods run on a WebView background thread, so the send is moved to
        // the main looper; Dart then gets [this holder, message].
        new Handler(Looper.getMainLooper()).post(new NfcTaskRunnable(4, this, message));
    }
}
