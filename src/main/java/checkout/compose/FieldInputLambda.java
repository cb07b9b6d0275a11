/*
 * Stores every argument of CheckoutScreenKt.CheckoutField and reissues that call with the composer
 * given at invoke time. Two flag integers travel with it: changedFlags gets its low bit set before
 * going through Le.g_2.b, while defaultFlags is forwarded as stored.
 */
package checkout.compose;

import com.velrato.feature_user_checkout.presentation.UserCheckoutContract$Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.checkout.fragment.UiState;

public final class FieldInputLambda implements Function2 {
    public final UserCheckoutContract$Field field;
    public final String value;
    public final int validation;
    public final UiState uiState;
    public final CheckoutScreenLabels theme;
    public final Function1 onValueChange;
    public final androidx.compose.ui.d_2 modifier;
    public final int inputMode;
    /**
     * Bit 0 is forced on at each invoke, so 0 becomes 1 and 6 becomes 7 before Le.g_2.b.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the final argument of CheckoutField.
     */
    public final int defaultFlags;

    public FieldInputLambda(UserCheckoutContract$Field field, String value, int validation, UiState uiState, CheckoutScreenLabels theme, Function1 onValueChange, androidx.compose.ui.d_2 modifier, int inputMode, int changedFlags, int defaultFlags) {
        this.field = field;
        this.value = value;
        this.validation = validation;
        this.uiState = uiState;
        this.theme = theme;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.inputMode = inputMode;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming changed value is only unboxed on the next line; a null would throw
        // NullPointerException there.
        int updateChangedFlags = Le.g_2.b(this.changedFlags | 1);
        // Order matches the constructor, with the composer and both flag values after inputMode.
        CheckoutScreenKt.CheckoutField(this.field, this.value, this.validation, this.uiState, this.theme, this.onValueChange, this.modifier, this.inputMode, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
