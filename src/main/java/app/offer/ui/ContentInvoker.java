/*
 * Holds every argument of OfferContentKt.PriceLineContent, including composition flags and a
 * default-argument mask, so invoke can call it again with the Composer it is given; the second
 * invoke argument is ignored and Unit is returned.
 */
package app.offer.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.dialogs.PriceLineUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class ContentInvoker implements Function2 {
    public final String title;
    public final PriceLineUiState state;
    public final Modifier modifier;
    public final String subtitle;
    public final boolean enabled;
    public final int changed;
    /**
     * Passed through unchanged as the last argument of PriceLineContent, unlike changed, which is
     * adjusted before each use.
     */
    public final int defaultFlags;
    public final int kind;

    public ContentInvoker(int kind, String title, PriceLineUiState priceLineUiState, Modifier modifier, String subtitle, boolean enabled, int changed, int defaultFlags) {
        this.kind = kind;
        this.title = title;
        this.state = priceLineUiState;
        this.modifier = modifier;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The lowest bit is forced on before conversion, so a stored changed of 4 goes in as 5.
        int flags = ChangedFlags.updateChangedFlags(this.changed | 1);
        OfferContentKt.PriceLineContent(this.kind, this.title, this.state, this.modifier, this.subtitle, this.enabled, composer, flags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
