/*
 * Captures one untyped value, a modifier and the caller's flags. By variant, it redraws the SMS
 * package details, the dial screen's number display or a coverage action button. Every case sets
 * bit 1 on the captured flags before ChangedFlags.updateChangedFlags.
 */
package app.sms.ui;

import app.network.UiState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import app.ui.compose7.PhoneDialScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.plans.ui.CoverageComponents;

public final class ValueLambda implements Function2 {
    public final int changed;
    public final Modifier modifier;
    public final int variant;
    public final Object value;

    /**
     * The third argument is the caller's flags and the fourth is the variant. value must be a
     * UiState for variant 0, a String for 1 and a Function0 for any other variant.
     */
    public ValueLambda(Object obj, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.value = obj;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iB = ChangedFlags.updateChangedFlags(this.changed | 1);
                SmsPackageScreen.drawPackageDetails((UiState) this.value, this.modifier, composer, iB);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                PhoneDialScreen.numberDisplay((String) this.value, this.modifier, composer2, ChangedFlags.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // actionButton takes the flags and composer first and the modifier and callback
                // after, unlike the argument order of the other two cases.
                CoverageComponents.actionButton(ChangedFlags.updateChangedFlags(this.changed | 1), composer3, this.modifier, (Function0) this.value);
                return Unit.INSTANCE;
        }
    }
}
