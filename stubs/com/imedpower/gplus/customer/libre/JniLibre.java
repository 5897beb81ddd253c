package com.imedpower.gplus.customer.libre;

import android.nfc.Tag;
import android.nfc.tech.NfcV;
import android.util.Log;

import java.io.IOException;
import java.util.HexFormat;

/**
 * Stand-in for the sensor's native reader library: each call sends one ISO 15693 request and logs
 * the answer in hex. The sensor keeps an 8-byte block a minute from its start, so the records
 * from startSensorTime on are blocks startSensorTime to 255 (one-byte block numbers), asked for
 * in one Read Multiple Blocks (0x23) with flags as the request's flags byte.
 */
public final class JniLibre {

    public static void activateLibrePro(NfcV nfc, Tag tag) throws IOException {
        // Custom command 0xA0, IC manufacturer code 0x07
        log("activate", nfc.transceive(new byte[]{0x02, (byte) 0xA0, 0x07}));
    }

    public static void readLibreProInfo(NfcV nfc, Tag tag) throws IOException {
        // Get System Information
        log("info", nfc.transceive(new byte[]{0x02, 0x2B}));
    }

    public static void readLibreProGlucose(NfcV nfc, Tag tag, int startSensorTime, byte flags) throws IOException {
        log("glucose", nfc.transceive(new byte[]{flags, 0x23, (byte) startSensorTime, (byte) (255 - startSensorTime)}));
    }

    private static void log(String call, byte[] answer) {
        Log.d("JniLibre", call + ": " + HexFormat.of().formatHex(answer));
    }
}
