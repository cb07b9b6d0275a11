/*
 * Captures a UiState and a modifier so OfferContentKt.StateContent can be called again with the
 * Composer passed to invoke; the second invoke argument is ignored and Unit is returned.
 */
package app.offer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dialogs.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class StateContentInvoker implements Function2 {
    public final UiState state;
    public final Modifier modifier;

    public StateContentInvoker(UiState state, Modifier modifier, int changed) {
        this.state = state;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A fixed constant supplies the flags, so each call passes the same value.
        int flags = ChangedFlags.updateChangedFlags(49);
        OfferContentKt.StateContent(this.state, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
