/*
 * Registers, at construction, a main-looper observer on one Settings.System key, so that later
 * changes reach listener as the value refresh reads.
 */
package plugin;

import android.content.ContentResolver;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import app.observers.DispatchingContentObserver;

import java.util.function.Consumer;

/** Hands a system setting's new value to the listener, while there is one. */
public final class PluginStateHolder {

    public final ContentResolver resolver;
    public final String setting;
    public Consumer<String> listener;

    public PluginStateHolder(ContentResolver resolver, String setting) {
        this.resolver = resolver;
        this.setting = setting;
        resolver.registerContentObserver(Settings.System.getUriFor(setting), false,
                new DispatchingContentObserver(this, new Handler(Looper.getMainLooper()), 1));
    }

    public void refresh() {
        // Reads the value at call time, so it gives the latest value, not the one that caused the
        // change; with listener null this throws NullPointerException.
        listener.accept(Settings.System.getString(resolver, setting));
    }
}
