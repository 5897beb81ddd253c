/*
 * Robolectric tests of the sensor read that MainActivity queues. Each model sends its NFC-V
 * requests, which the JniLibre stub logs. A missing tag or a held read lock stops the read before
 * any request is sent.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.nfc.Tag;

import app.nfc.NfcLockHolder;
import app.nfc.NfcReaderState;
import app.nfc.NfcTaskRunnable;
import com.imedpower.gplus.customer.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class NfcReadTest {

    static String logs(String tag) {
        // All messages under one log tag, joined by newlines in logging order; with no logs this
        // gives an empty string.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.joining("\n"));
    }

    @Test
    public void eachModelReadsTheSensor() throws Exception {
        Start.launch(1, 0);
        Start.launch(2, 0);
        Start.launch(3, 62);
        // Each launch waits for its read, so the logs come in launch order. From block 62 the stub
        // answers status 00, then blocks 62 and 63 (0x3e, 0x3f) of eight bytes each, because its
        // 64-block memory ends there.
        assertEquals("activate: 00\ninfo: 00\nglucose: 003e3e3e3e3e3e3e3e3f3f3f3f3f3f3f3f", logs("JniLibre"));
    }

    @Test
    public void noTagSkipsTheRead() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // An empty tag array: the runnable logs and returns without touching the sensor.
        new NfcTaskRunnable(0, new NfcReaderState(activity, 1), new Tag[0]).run();
        assertTrue(logs("NFCReaderX").contains("No tag supplied"));
        assertEquals("", logs("JniLibre"));
    }

    @Test
    public void aReadAlreadyRunningSkipsThisOne() throws Exception {
        // The static lock is held on the test thread, so the queued read finds a read in progress;
        // it is released in finally so that later tests can read.
        NfcLockHolder.readLock.lock();
        try {
            Start.launch(1, 0);
        } finally {
            NfcLockHolder.readLock.unlock();
        }
        assertTrue(logs("NFCReaderX").contains("Already read_locked"));
        assertEquals("", logs("JniLibre"));
    }
}
