package pigeon;

import android.os.Handler;
import android.os.Looper;

import app.nfc.NfcTaskRunnable;

/** Hands a message to its delegate: a channel at once, another holder on the main thread. */
public final class PigeonApiHolder {

    public final Object delegate;

    public PigeonApiHolder(Object delegate) {
        this.delegate = delegate;
    }

    public void dispatch(Object message) {
        if (delegate instanceof PigeonMethodChannel) {
            ((PigeonMethodChannel) delegate).send(message, null);
        } else {
            new Handler(Looper.getMainLooper()).post(new NfcTaskRunnable(2, this, message));
        }
    }
}
