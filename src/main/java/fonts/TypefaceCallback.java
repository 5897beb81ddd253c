package fonts;

import android.graphics.Typeface;
import android.os.Handler;
import android.widget.TextView;

import app.nfc.NfcTaskRunnable;

/** Applies a loaded font to the view it serves, on the handler's thread. */
public final class TypefaceCallback {

    public final TextView view;

    public TypefaceCallback(TextView view) {
        this.view = view;
    }

    public void onTypeface(Typeface typeface) {
        view.setTypeface(typeface);
    }

    public void post(Typeface typeface, Handler handler) {
        handler.post(new NfcTaskRunnable(5, this, typeface));
    }
}
