package io.flutter.view;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.observers.DispatchingContentObserver;
import engine.FlutterEngineHolder;

/**
 * Stand-in for the Flutter engine's accessibility bridge (b engine, f resolver, l features,
 * u released); it follows the animation scale setting.
 */
public final class h_2 {

    public final FlutterEngineHolder b;
    public final ContentResolver f;
    public int l;
    public boolean u;

    public h_2(FlutterEngineHolder b, ContentResolver f) {
        this.b = b;
        this.f = f;
        DispatchingContentObserver observer = new DispatchingContentObserver(this, new Handler(Looper.getMainLooper()), 2);
        f.registerContentObserver(Settings.Global.getUriFor("transition_animation_scale"), false, observer);
        observer.onChange(false);
    }
}
