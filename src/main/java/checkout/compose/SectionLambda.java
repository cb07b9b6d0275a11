/*
 * Reissues CheckoutScreenKt.ItemSummary for a stored SummaryItem and theme with the composer
 * supplied at invoke.
 */
package checkout.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.velrato.feature_user_checkout.presentation.model.SummaryItem;

public final class SectionLambda implements Function2 {
    public final SummaryItem item;
    public final CheckoutScreenLabels theme;

    /**
     * The third argument is not stored.
     */
    public SectionLambda(SummaryItem item, CheckoutScreenLabels theme, int changed) {
        this.item = item;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        ((Integer) changedObject).getClass();
        // Le.g_2.b receives a fixed 1, not a value from the constructor or from invoke.
        int updateChangedFlags = Le.g_2.b(1);
        CheckoutScreenKt.ItemSummary(this.item, this.theme, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
