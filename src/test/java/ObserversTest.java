/*
 * Robolectric tests of observers driven by DispatchingContentObserver: a requeried cursor, a
 * settings listener and the accessibility bridge's animation-scale flag, plus a font applied
 * through a handler. Changes are delivered through the main looper, so each test drains it with
 * idleMainLooper before checking.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.ContentResolver;
import android.database.MatrixCursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import app.observers.DispatchingContentObserver;
import com.imedpower.gplus.customer.MainActivity;
import cursors.RequeryCursorHolder;
import fonts.TypefaceCallback;
import plugin.PluginStateHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ObserversTest {

    final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void changedCursorIsRequeriedOnlyWhileOpen() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"a"});
        cursor.setNotificationUri(resolver, Uri.parse("content://c"));
        RequeryCursorHolder holder = new RequeryCursorHolder(cursor, true);
        // Cleared so that the assertion shows the change set it back.
        holder.dataValid = false;
        resolver.notifyChange(Uri.parse("content://c"), null);
        idleMainLooper();
        assertTrue(holder.dataValid);
        holder.dataValid = false;
        cursor.close();
        // Once the cursor is closed, a direct onChange leaves dataValid false, so no requery
        // happens.
        new DispatchingContentObserver(holder).onChange(false);
        assertFalse(holder.dataValid);
    }

    @Test
    public void listenerGetsTheSettingsNewValue() {
        PluginStateHolder plugin = new PluginStateHolder(resolver, "s");
        Settings.System.putString(resolver, "s", "unheard");
        // A change made before any listener is set reaches no one and does not fail.
        idleMainLooper();
        List<String> heard = new ArrayList<>();
        plugin.listener = heard::add;
        Settings.System.putString(resolver, "s", "v");
        idleMainLooper();
        // Only the change made after the listener was set is heard.
        assertEquals(List.of("v"), heard);
    }

    @Test
    public void animationScaleZeroSetsFlagFourUntilReleased() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        // Feature bit 1 is set by hand to show that the scale changes keep other bits.
        activity.accessibilityBridge.accessibilityFeatures = 1;
        for (int scale : new int[]{0, 1}) {
            Settings.Global.putFloat(resolver, "transition_animation_scale", scale);
            idleMainLooper();
            // Scale 0 gives 5 (bit 1 plus flag 4) and scale 1 gives 1, so the flag is added and
            // removed while bit 1 stays.
            assertEquals(5 - scale * 4, activity.flutterJni.accessibilityFeatures);
        }
        activity.accessibilityBridge.isReleased = true;
        Settings.Global.putFloat(resolver, "transition_animation_scale", 0);
        idleMainLooper();
        // After release, the observer no longer updates the engine, so the value stays at 1 from
        // the last loop step.
        assertEquals(1, activity.flutterJni.accessibilityFeatures);
    }

    @Test
    public void loadedFontReachesTheView() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // The font is applied by a task posted to this handler, not by post() itself.
        new TypefaceCallback(view).post(Typeface.MONOSPACE, new Handler(Looper.getMainLooper()));
        idleMainLooper();
        // The same instance, not just an equal typeface.
        assertSame(Typeface.MONOSPACE, view.getTypeface());
    }
}
