/*
 * Passes a SummaryItem's title, a stored color and the theme's price style to c2_2.c when
 * composer.t returns true, and calls composer.O otherwise.
 */
package checkout.compose;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import com.velrato.feature_user_checkout.presentation.model.SummaryItem;

public final class DescriptionTextLambda implements Function2 {
    public final long $color;
    public final SummaryItem item;
    public final CheckoutScreenLabels theme;

    public DescriptionTextLambda(long color, SummaryItem item, CheckoutScreenLabels theme) {
        this.item = item;
        this.theme = theme;
        this.$color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        int intValue = (Integer) changedObject;
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            String title = this.item.title;
            TextStyle price = this.theme.price;
            // The same price style is used as in SubtitleTextLambda, but here the eighth argument
            // is 1 and the trailing constants differ, so the two calls are not interchangeable.
            c2_2.c(title, null, this.$color, 0L, 0L, null, 0L, 1, false, 1, 0, price, composer, 0, 28032, 102394);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
