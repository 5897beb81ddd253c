/*
 * Serves three kinds of target from one ContentObserver, picked by type: type 0 requeries a cursor
 * holder, type 1 refreshes plugin state and type 2 updates Flutter accessibility flags from the
 * animation scale setting. Type 2 work lives in the two-argument onChange, so the one-argument
 * overload forwards there with a null uri for any type other than 0 and 1.
 */
package app.observers;

import plugin.PluginStateHolder;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import cursors.RequeryCursorHolder;

import io.flutter.view.AccessibilityBridge;

public final class DispatchingContentObserver extends ContentObserver {

    public final Object target;
    // Selects which kind of target this observer serves
    public final int type;

    @Override
    public boolean deliverSelfNotifications() {
        // Types 0 and 1 also receive changes they caused themselves; others keep the platform
        // default.
        switch (this.type) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch (this.type) {
            case 0:
                RequeryCursorHolder requeryCursorHolder = (RequeryCursorHolder) this.target;
                if (requeryCursorHolder.autoRequery) {
                    Cursor cursor = requeryCursorHolder.cursor;
                    // A null or closed cursor is left alone and dataValid keeps its last value.
                    if (cursor != null && !cursor.isClosed()) {
                        requeryCursorHolder.dataValid = requeryCursorHolder.cursor.requery();
                    }
                }
                return;
            case 1:
                super.onChange(selfChange);
                PluginStateHolder pluginStateHolder = (PluginStateHolder) this.target;
                if (pluginStateHolder.listener != null) {
                    pluginStateHolder.refresh();
                    return;
                }
                return;
            default:
                onChange(selfChange, null);
                return;
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (this.type) {
            case 2:
                AccessibilityBridge bridge = (AccessibilityBridge) this.target;
                if (!bridge.isReleased) {
                    // Animations count as disabled only when the scale is exactly 0; a missing
                    // setting reads as 1.0.
                    boolean animationsDisabled = Settings.Global.getFloat(bridge.contentResolver, Settings.Global.TRANSITION_ANIMATION_SCALE, 1.0f) == 0.0f;
                    // Bit value 4 is set when disabled and cleared otherwise, since -5 has every
                    // bit but 4; e.g. flags 6 become 2 when animations are on.
                    bridge.accessibilityFeatures = animationsDisabled ? bridge.accessibilityFeatures | 4 : bridge.accessibilityFeatures & -5;
                    bridge.engine.flutterJni.setAccessibilityFeatures(bridge.accessibilityFeatures);
                    return;
                }
                return;
            default:
                super.onChange(selfChange, uri);
                return;
        }
    }

    public DispatchingContentObserver(Object target, Handler handler, int type) {
        super(handler);
        this.type = type;
        this.target = target;
    }

    public DispatchingContentObserver(RequeryCursorHolder requeryCursorHolder) {
        // new Handler() binds to the calling thread's Looper, so this constructor must run on a
        // thread that has one.
        super(new Handler());
        this.type = 0;
        this.target = requeryCursorHolder;
    }
}
