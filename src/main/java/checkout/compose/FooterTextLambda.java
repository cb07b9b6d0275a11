/*
 * Passes a TextItem's content string, a stored color and the theme's price style to c2_2.c when
 * composer.t returns true. Otherwise it calls composer.O.
 */
package checkout.compose;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.TextStyle;

import com.velrato.feature_user_checkout.presentation.model.TextItem;

public final class FooterTextLambda implements Function2 {
    /**
     * Forwarded unchanged as the third argument of c2_2.c.
     */
    public final long $color;
    public final TextItem content;
    public final CheckoutScreenLabels theme;

    public FooterTextLambda(TextItem content, long color, CheckoutScreenLabels theme) {
        this.content = content;
        this.$color = color;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        int intValue = (Integer) changedObject;
        // Bit 0 and the "bits 0–1 not equal to 2" test of the changed value decide which branch
        // runs.
        if (composer.t(intValue & 1, (intValue & 3) != 2)) {
            String text = this.content.content;
            TextStyle price = this.theme.price;
            c2_2.c(text, null, this.$color, 0L, 0L, null, 0L, 0, false, 0, 0, price, composer, 0, 0, 131066);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
