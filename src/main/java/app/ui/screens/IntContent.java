/*
 * Restart callback for IntField that keeps only the value and the modifier. The constructor's
 * middle int is discarded.
 */
package app.ui.screens;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntContent implements Function2 {
    public final int value;
    public final Modifier modifier;

    public IntContent(int value, int unused, Modifier modifier) {
        this.value = value;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        // Arguments go in the order value, flags, composer, modifier, unlike the other callbacks.
        // The flags are always updateChangedFlags(1).
        SecurityUnlockScreenKt.IntField(this.value, ChangedFlags.updateChangedFlags(1), composer2, this.modifier);
        return Unit.INSTANCE;
    }
}
