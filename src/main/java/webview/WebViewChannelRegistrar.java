/*
 * Holds the codec holder whose messenger and codec the JavaScript channel sends through.
 */
package webview;

import pigeon.PigeonCodecHolder;

public final class WebViewChannelRegistrar {

    public final PigeonCodecHolder codecHolder;

    public WebViewChannelRegistrar(PigeonCodecHolder codecHolder) {
        this.codecHolder = codecHolder;
    }
}
