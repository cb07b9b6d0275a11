/*
 * Replays ScreenLayouts.WarningBanner with the captured index, count and modifier each time
 * Compose invokes it.
 */
package app.ui.compose6;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IndexedLambda implements Function2 {
    public final int index;
    public final int count;
    public final Modifier modifier;

    public IndexedLambda(int index, int count, int i, Modifier modifier) {
        this.index = index;
        this.count = count;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer c = (Composer) p1;
        ((Integer) p2).getClass();
        // Flags are requested with the constant 1 every time, so none of the caller's changed
        // state is passed on.
        int changedFlags = ChangedFlags.updateChangedFlags(1);
        ScreenLayouts.WarningBanner(index, count, changedFlags, c, modifier);
        return Unit.INSTANCE;
    }
}
