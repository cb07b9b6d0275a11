/*
 * Re-invokes SubscriptionStatus for recomposition with the captured state, value-change callback,
 * modifier and two ints.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

import userstatus.ui.UiState;

final public class StateValueLambda implements Function2 {

    final public UiState state;

    /**
     * Handed to SubscriptionStatus as given; this class never calls it.
     */
    final public Function1 onValueChange;

    final public androidx.compose.ui.Modifier modifier;

    final public int flags;

    final public int count;

    public StateValueLambda(UiState state, Function1 onValueChange, androidx.compose.ui.Modifier modifier, int flags, int count) {
        this.state = state;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.flags = flags;
        this.count = count;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Only flags gets its lowest bit set. count is passed through untouched as the final
        // argument, after the converted flags.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.flags | 1);
        SubscriptionScreenKt.SubscriptionStatus(this.state, this.onValueChange, this.modifier, composer, updatedChanged, this.count);
        return Unit.INSTANCE;
    }
}
