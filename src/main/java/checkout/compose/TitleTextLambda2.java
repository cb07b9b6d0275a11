/*
 * Passes a PlanItem's title, a stored color and the theme's planPrice style to c2_2.c when
 * composer.t returns true. Otherwise it calls composer.O.
 */
package checkout.compose;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import com.velrato.feature_user_checkout.presentation.model.PlanItem;

public final class TitleTextLambda2 implements Function2 {
    public final long $color;
    public final CheckoutScreenLabels $theme;
    public final PlanItem item;

    public TitleTextLambda2(long color, PlanItem item, CheckoutScreenLabels theme) {
        this.item = item;
        this.$color = color;
        this.$theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        int intValue = (Integer) changedObject;
        // Bits 0 and 1 of the changed value feed composer.t. For 3 it gets 1 and true, for 2 it
        // gets 0 and false.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            String title = this.item.title;
            TextStyle planPrice = this.$theme.planPrice;
            // Uses the same trailing constants as SubtitleTextLambda, but reads planPrice instead
            // of price.
            c2_2.c(title, null, this.$color, 0L, 0L, null, 0L, 0, false, 0, 0, planPrice, composer, 0, 0, 131066);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
