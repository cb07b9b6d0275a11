/*
 * Recomposition entry for PriceOption: invoke calls it again with the captured modifier, selection
 * index, highlight state, prices and subtitle. The changed flags are recomputed with the lowest
 * bit set, and defaults is passed through as is.
 */
package app.offer.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.velrato.feature.second_phone.internal.ui.offer.ui.AvailableNumbersOfferUiKt;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AvailableNumbersOfferPriceComposable implements Function2 {
    public final int changed;
    /**
     * Mask of PriceOption parameters left at their defaults; unlike changed, it is passed on
     * unmodified.
     */
    public final int defaults;
    public final boolean isHighlighted;
    public final Modifier modifier;
    /**
     * Boxed Double so that a missing old price can be passed as null.
     */
    public final Double oldPriceValue;
    /**
     * Boxed like oldPriceValue, so it can also carry null through to PriceOption.
     */
    public final Double priceValue;
    public final int selectedIndex;
    public final String subtitle;

    public AvailableNumbersOfferPriceComposable(Modifier modifier, int selectedIndex, boolean isHighlighted, Double priceValue, Double oldPriceValue, String subtitle, int changed, int defaults) {
        this.modifier = modifier;
        this.selectedIndex = selectedIndex;
        this.isHighlighted = isHighlighted;
        this.priceValue = priceValue;
        this.oldPriceValue = oldPriceValue;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        ((Integer) flagsArg).intValue();
        Composer composer = (Composer) composerArg;
        // The flags argument given to invoke is only unboxed; the flags passed on come solely from
        // the captured changed value with its lowest bit forced on.
        int updatedFlags = ChangedFlags.updateChangedFlags(this.changed | 1);
        AvailableNumbersOfferUiKt.PriceOption(this.modifier, this.selectedIndex, this.isHighlighted, this.priceValue, this.oldPriceValue, this.subtitle, composer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
