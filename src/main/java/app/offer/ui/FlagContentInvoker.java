/*
 * Captures an enabled flag and a modifier and, when invoked with a Composer, calls
 * OfferContentKt.FlagContent with them and returns Unit.
 */
package app.offer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class FlagContentInvoker implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;

    public FlagContentInvoker(boolean enabled, Modifier modifier, int changed) {
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags derive from a fixed constant rather than a captured value, so every call passes
        // the same flags.
        int flags = ChangedFlags.updateChangedFlags(49);
        OfferContentKt.FlagContent(this.enabled, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
