/*
 * Restart lambda for ExpandableMethodItemKt.ExpandableMethodItem with a saved-card state. The
 * card, its enabled and selected flags, the remove and change callbacks and the change bits are
 * kept from the first call and passed again whenever invoke runs with a Composer.
 */
package app.payment.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;
import androidx.compose.runtime.Composer;
import payment.method.PaymentMethodModel;

public final class DetailComposable implements Function2 {
    public final int $$changed;
    public final boolean $enabled;
    public final Function1 $onChange;
    public final Function0 $onRemove;
    public final boolean $selected;
    public final PaymentMethodModel.SavedCardPaymentMethod $state;

    public DetailComposable(PaymentMethodModel.SavedCardPaymentMethod savedCardPaymentMethod, boolean z, boolean z2, Function0 function0, Function1 function1, int i) {
        this.$state = savedCardPaymentMethod;
        this.$enabled = z;
        this.$selected = z2;
        this.$onRemove = function0;
        this.$onChange = function1;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The Function0 slot here carries the remove action rather than a click. Bit 1 is ORed
        // into the stored bits before ChangedFlags.updateChangedFlags.
        ExpandableMethodItemKt.ExpandableMethodItem(this.$state, this.$enabled, this.$selected, this.$onRemove, this.$onChange, (Composer) obj, ChangedFlags.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
