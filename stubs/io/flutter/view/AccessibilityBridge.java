package io.flutter.view;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.observers.DispatchingContentObserver;
import engine.FlutterEngineHolder;

/** Stand-in for the Flutter engine's accessibility bridge; it follows the animation scale setting. */
public final class AccessibilityBridge {

    public final FlutterEngineHolder engine;
    public final ContentResolver contentResolver;
    public int accessibilityFeatures;
    public boolean isReleased;

    /**
     * Flutter's own bridge is built from a view, an accessibility channel and a manager, not from
     * an engine holder.
     */
    public AccessibilityBridge(FlutterEngineHolder engine, ContentResolver contentResolver) {
        this.engine = engine;
        this.contentResolver = contentResolver;
        DispatchingContentObserver observer = new DispatchingContentObserver(this, new Handler(Looper.getMainLooper()), 2);
        contentResolver.registerContentObserver(Settings.Global.getUriFor(Settings.Global.TRANSITION_ANIMATION_SCALE), false, observer);
        observer.onChange(false);
    }
}
