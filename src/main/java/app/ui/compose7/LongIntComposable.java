/*
 * Composable body that draws PhoneDialScreen.PlainLabel in the captured colour, encoding the
 * captured flags plus bit 0 on each invoke.
 */
package app.ui.compose7;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongIntComposable implements Function2 {
    public final long color;
    public final int changedFlags;

    public LongIntComposable(long color, int changedFlags) {
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        PhoneDialScreen.PlainLabel(this.color, composer, ChangedFlags.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
