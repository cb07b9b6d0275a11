/*
 * Recomposition entry for PriceLabel: when Compose reruns the scope, invoke calls PriceLabel again
 * with the captured price and label and the flags stored at construction.
 */
package app.offer.compose;

import androidx.compose.runtime.Composer;

import com.velrato.feature.second_phone.internal.ui.offer.ui.AvailableNumbersOfferUiKt;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvailableNumbersOfferComposable implements Function2 {
    public final int changed;
    public final String label;
    public final double price;

    public AvailableNumbersOfferComposable(double price, String label, int changed) {
        this.price = price;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        Composer composer = (Composer) composerArg;
        // ORing in 1 sets the lowest bit of the captured flags before updateChangedFlags
        // recomputes them, and the incoming flags argument plays no part.
        int updatedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        AvailableNumbersOfferUiKt.PriceLabel(this.price, this.label, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
