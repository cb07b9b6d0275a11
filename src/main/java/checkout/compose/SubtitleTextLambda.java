/*
 * Passes a SummaryItem's subtitle, a stored color and the theme's price style to c2_2.c when
 * composer.t returns true. Otherwise it calls composer.O.
 */
package checkout.compose;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import com.velrato.feature_user_checkout.presentation.model.SummaryItem;

public final class SubtitleTextLambda implements Function2 {
    public final long $color;
    public final SummaryItem item;
    public final CheckoutScreenLabels theme;

    public SubtitleTextLambda(long color, SummaryItem item, CheckoutScreenLabels theme) {
        this.item = item;
        this.$color = color;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        int intValue = (Integer) changedObject;
        // A changed value of 2 yields 0 and false here. A false result sends control to
        // composer.O.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            String subtitle = this.item.subtitle;
            TextStyle price = this.theme.price;
            // Same price style as DescriptionTextLambda but with zeros where that class passes 1,
            // and the shorter trailing constants.
            c2_2.c(subtitle, null, this.$color, 0L, 0L, null, 0L, 0, false, 0, 0, price, composer, 0, 0, 131066);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
