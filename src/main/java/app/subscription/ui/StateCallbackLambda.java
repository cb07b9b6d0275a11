/*
 * Re-invokes PlanCard for recomposition with the captured UiState and TextRow, deriving the
 * changed argument from the captured mask.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

import userstatus.ui.UiState;

final public class StateCallbackLambda implements Function2 {

    final public UiState state;

    final public TextRow callbacks;

    final public int changed;

    public StateCallbackLambda(UiState state, TextRow callbacks, int i) {
        this.state = state;
        this.callbacks = callbacks;
        this.changed = i;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Object p1Integer = p1;
        Composer composer = (Composer) p0;
        ((Integer) p1Integer).intValue();
        // Sets the lowest bit of the captured mask before ChangedFlags converts it.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.changed | 1);
        SubscriptionScreenKt.PlanCard(this.state, this.callbacks, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
