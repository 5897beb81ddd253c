/*
 * Holds what one NFC read shares between its background work and its main-thread follow-up: the
 * activity, the read mode, a sensor start time and whether the scan succeeded.
 */
package app.nfc;

import android.os.Handler;
import android.os.Looper;

import com.imedpower.gplus.customer.MainActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NfcReaderState {

    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final MainActivity activity;
    public final int model;
    public int startSensorTime = 0;

    public boolean scanSucceeded = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NfcReaderState(MainActivity activity, int model) {
        this.model = model;
        this.activity = activity;
    }

    /**
     * Always picks mode 3; the test argument is never read.
     */
    public NfcReaderState(MainActivity activity,int startSensorTime, int test) {
        this.model = 3;
        this.startSensorTime = startSensorTime;
        this.activity = activity;
    }
}
