/*
 * A Robolectric test that doubles as a runner: start() launches MainActivity with the model and
 * startSensorTime given as system properties (0 if absent), then prints every log line and what
 * the stub engine last got. launch() is shared by other tests. It enables NFC, builds the activity
 * with the extras, presents a fake sensor, then waits for the read and the main looper.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import app.nfc.NfcReaderState;
import com.imedpower.gplus.customer.MainActivity;
import messaging.JsonMessageCodec;
import sensor.SensorTag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The host's part: mvn test -Dtest=Start -Dmodel=3 -DstartSensorTime=30 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = launch(Integer.getInteger("model", 0), Integer.getInteger("startSensorTime", 0));
        ShadowLog.getLogs().forEach(log -> System.out.println(log.tag + ": " + log.msg));
        System.out.println("Dart got on " + activity.flutterJni.channel + ": "
                + new JsonMessageCodec().decodeMessage(activity.flutterJni.message));
    }

    /** Launches MainActivity and shows it a sensor whose block i holds i. */
    static MainActivity launch(int model, int startSensorTime) throws Exception {
        // Without the NFC feature, getDefaultAdapter gives null and onResume's reader-mode call
        // would fail.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        Intent intent = new Intent().putExtra("model", model).putExtra("startSensorTime", startSensorTime);
        // setup() runs create, start and resume, so reader mode is on before the tag is
        // dispatched.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        byte[] memory = new byte[64 * 8];
        for (int i = 0; i < memory.length; i++) {
            // Block i covers bytes 8i to 8i+7, each holding i; for example, block 62 is eight 0x3e
            // bytes.
            memory[i] = (byte) (i / 8);
        }
        shadowOf(NfcAdapter.getDefaultAdapter(activity)).dispatchTagDiscovered(SensorTag.create(new byte[]{1, 2, 3}, memory));
        // Blocks until an empty task, submitted after the read, has run on the executor.
        NfcReaderState.executor.submit(() -> { }).get();
        // Runs the Dart send that onTagDiscovered posted to the main looper.
        ShadowLooper.idleMainLooper();
        return activity;
    }
}
