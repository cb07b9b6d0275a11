/*
 * Captures a UiState, a modifier and caller flags, and replays OfferContentKt.UiStateContent
 * against the Composer given to invoke, returning Unit.
 */
package app.offer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dialogs.UiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ModifierContentInvoker implements Function2 {
    public final UiState state;
    public final Modifier modifier;
    /**
     * Kept from construction and adjusted on each invoke rather than passed as is.
     */
    public final int flags;

    public ModifierContentInvoker(UiState state, Modifier modifier, int flags) {
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit of the stored flags is set first, so flags 6 becomes 7.
        int changed = ChangedFlags.updateChangedFlags(this.flags | 1);
        OfferContentKt.UiStateContent(this.state, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
