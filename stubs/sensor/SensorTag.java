package sensor;

import android.nfc.INfcTag;
import android.nfc.Tag;
import android.nfc.TransceiveResult;
import android.nfc.tech.TagTechnology;
import android.os.Bundle;

import java.lang.reflect.Proxy;

/**
 * Stand-in for the sensor: an NFC-V tag over its memory. It answers Read Multiple Blocks (0x23)
 * with the 8-byte blocks the memory holds, any other request with the status byte 0x00.
 */
public final class SensorTag {

    public static Tag create(byte[] id, byte[] memory) {
        INfcTag service = (INfcTag) Proxy.newProxyInstance(INfcTag.class.getClassLoader(), new Class<?>[]{INfcTag.class},
                (proxy, method, args) -> switch (method.getName()) {
                    case "transceive" -> new TransceiveResult(TransceiveResult.RESULT_SUCCESS, answer((byte[]) args[1], memory));
                    case "isTagUpToDate", "isPresent" -> true;
                    default -> method.getReturnType() == int.class ? 0 : null;
                });
        Tag tag = new Tag(id, new int[]{TagTechnology.NFC_V}, new Bundle[]{new Bundle()}, 1, 0, service);
        // Robolectric's connect() leaves the tag unconnected
        tag.setConnectedTechnology(TagTechnology.NFC_V);
        return tag;
    }

    private static byte[] answer(byte[] request, byte[] memory) {
        if (request[1] != 0x23) {
            return new byte[1];
        }
        int from = Math.min((request[2] & 0xFF) * 8, memory.length);
        int to = Math.min(from + ((request[3] & 0xFF) + 1) * 8, memory.length);
        byte[] answer = new byte[1 + to - from];
        System.arraycopy(memory, from, answer, 1, to - from);
        return answer;
    }
}
