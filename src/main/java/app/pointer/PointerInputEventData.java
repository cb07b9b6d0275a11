/*
 * Pairs a non-empty list of pointer changes with event flags and the source MotionEvent.
 */
package app.pointer;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class PointerInputEventData {

    @NotNull
    public final ArrayList changes;
    public final int eventFlags;

    @NotNull
    public final MotionEvent motionEvent;

    public PointerInputEventData(ArrayList changes, int eventFlags, MotionEvent motionEvent) {
        this.changes = changes;
        this.eventFlags = eventFlags;
        this.motionEvent = motionEvent;
        // The fields are assigned before this check, but an empty list still fails construction,
        // and a null list throws on isEmpty.
        if (changes.isEmpty()) {
            throw new IllegalArgumentException("changes cannot be empty");
        }
    }
}
