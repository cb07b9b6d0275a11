/*
 * Captures a UI state, two click callbacks and a modifier so that a Compose composer can later
 * re-run OfferContentKt.ActionContent with them; invoke casts its first argument to the Composer,
 * ignores the second, and returns Unit.
 */
package app.offer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dialogs.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ActionContentInvoker implements Function2 {
    public final UiState state;
    public final Function0 onClick;
    public final Function0 onAction;
    public final Modifier modifier;

    public ActionContentInvoker(UiState state, Function0 onClick, Function0 onAction, Modifier modifier, int changed) {
        this.state = state;
        this.onClick = onClick;
        this.onAction = onAction;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags passed on come from a fixed constant, not from any captured field, so every
        // call passes the same value.
        int flags = ChangedFlags.updateChangedFlags(3073);
        OfferContentKt.ActionContent(this.state, this.onClick, this.onAction, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
