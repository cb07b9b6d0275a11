/*
 * Captures a title, a subtitle and a modifier and, on invoke, calls OfferContentKt.TitledContent
 * with them and the supplied Composer, returning Unit.
 */
package app.offer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class TitledContentInvoker implements Function2 {
    public final String title;
    public final String subtitle;
    public final Modifier modifier;

    public TitledContentInvoker(String title, String subtitle, Modifier modifier, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Flags derive from the constant 1 alone, the same value the other invokers here reach by
        // setting the lowest bit of a zero changed.
        int flags = ChangedFlags.updateChangedFlags(1);
        OfferContentKt.TitledContent(this.title, this.subtitle, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
