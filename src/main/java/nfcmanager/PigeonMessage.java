package nfcmanager;

import android.nfc.Tag;

import java.util.Arrays;

/** A discovered tag as Dart is sent it. */
public final class PigeonMessage {

    public final Tag tag;

    public PigeonMessage(Tag tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "{id: " + Arrays.toString(tag.getId()) + ", techList: " + Arrays.toString(tag.getTechList()) + "}";
    }
}
