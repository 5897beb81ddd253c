/*
 * While resumed, the activity puts the NFC adapter in reader mode for NFC-V tags. For each tag
 * found, it queues a sensor read on NfcReaderState's executor, then forwards the tag to Dart
 * through the nfc_manager plugin. onCreate attaches that plugin to the shared FlutterJNI and
 * builds the accessibility bridge on the same engine.
 */
package com.imedpower.gplus.customer;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;

import app.nfc.NfcReaderState;
import app.nfc.NfcTaskRunnable;
import engine.FlutterEngineHolder;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;
import nfcmanager.FlutterApiHolder;
import nfcmanager.PigeonApiInfo;

/** Reads each NFC-V tag as the launch intent's "model" asks, and hands it to Dart. */
public class MainActivity extends Activity implements NfcAdapter.ReaderCallback {

    public final FlutterJNI flutterJni = new FlutterJNI();
    public final FlutterApiHolder nfcManager = new FlutterApiHolder();
    public AccessibilityBridge accessibilityBridge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nfcManager.flutterApi = new PigeonApiInfo(flutterJni, "");
        accessibilityBridge = new AccessibilityBridge(new FlutterEngineHolder(flutterJni), getContentResolver());
    }

    @Override
    protected void onResume() {
        super.onResume();
        NfcAdapter.getDefaultAdapter(this).enableReaderMode(this, this, NfcAdapter.FLAG_READER_NFC_V, null);
    }

    @Override
    public void onTagDiscovered(Tag tag) {
        Intent intent = getIntent();
        // A missing "model" extra gives 0; model 3 also takes the startSensorTime extra (0 if
        // absent) and a trailing 0, and every other model uses the two-argument form.
        int model = intent.getIntExtra("model", 0);
        NfcReaderState state = model == 3
                ? new NfcReaderState(this, intent.getIntExtra("startSensorTime", 0), 0)
                : new NfcReaderState(this, model);
        NfcReaderState.executor.execute(new NfcTaskRunnable(0, state, new Tag[]{tag}));
        // The read is only queued, not awaited, so Dart may hear of the tag before the read has
        // finished.
        nfcManager.onTagDiscovered(tag);
    }
}
