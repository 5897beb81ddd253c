package nfcmanager;

import android.nfc.Tag;
import android.os.Handler;
import android.os.Looper;

import app.nfc.NfcTaskRunnable;

/** The nfc_manager plugin; flutterApi is set once it is attached. */
public final class FlutterApiHolder {

    public PigeonApiInfo flutterApi;

    public void onTagDiscovered(Tag tag) {
        new Handler(Looper.getMainLooper()).post(new NfcTaskRunnable(3, this, new PigeonMessage(tag)));
    }
}
