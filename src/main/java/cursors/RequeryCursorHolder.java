package cursors;

import android.database.Cursor;

import app.observers.DispatchingContentObserver;

/** A cursor that, with autoRequery, is requeried when its content changes. */
public final class RequeryCursorHolder {

    public final Cursor cursor;
    public final boolean autoRequery;
    public boolean dataValid;

    /** Call on a thread with a Looper. */
    public RequeryCursorHolder(Cursor cursor, boolean autoRequery) {
        this.cursor = cursor;
        this.autoRequery = autoRequery;
        this.dataValid = cursor != null;
        if (cursor != null) {
            cursor.registerContentObserver(new DispatchingContentObserver(this));
        }
    }
}
