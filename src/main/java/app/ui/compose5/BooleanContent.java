/*
 * Stores every argument of one drawResourceImage call so that the composer can run it again later.
 * When invoked, the composer argument is cast and used. The changed argument is read and
 * discarded, and only the stored flags and extraFlags are passed on.
 */
package app.ui.compose5;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that redraws a resource image together with its captured atSize state.
 */
public final class BooleanContent implements Function2 {
    public final int id;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean atSize;
    public final int flags;
    public final int extraFlags;

    public BooleanContent(int id, androidx.compose.ui.Modifier modifier, boolean atSize, int flags, int extraFlags) {
        this.id = id;
        this.modifier = modifier;
        this.atSize = atSize;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // The stored flags are ORed with 1 before they go to updateChangedFlags, so the low bit is
        // always set. For example, stored flags of 6 enter as 7, and flags that are already odd
        // pass through unchanged.
        int newFlags = ChangedFlags.updateChangedFlags(this.flags | 1);
        DrawableImagesKt.drawResourceImage(this.id, this.modifier, this.atSize, composer2, newFlags, this.extraFlags);
        return Unit.INSTANCE;
    }
}
