/*
 * A Compose lambda object that draws one price offer row from a stored PriceRow and enabled flag,
 * then returns Unit.
 */
package app.ui2;

import com.velrato.feature.mobile_data.internal.ui.price_comparison.PriceComparisonScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

public final class PriceComparisonHeader implements Function2 {
    public final PriceRow state;
    public final boolean enabled;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object composer) {
        ((Integer) composer).intValue();
        // The flags passed on come from the constant 49, not from the second invoke argument.
        int changedFlags = ChangedFlags.updateChangedFlags(49);
        PriceComparisonScreenKt.PriceOfferItem(this.state, this.enabled, (androidx.compose.runtime.Composer) obj, changedFlags);
        return Unit.INSTANCE;
    }

    public PriceComparisonHeader(PriceRow priceRow, boolean z, int i) {
        this.state = priceRow;
        this.enabled = z;
    }
}
