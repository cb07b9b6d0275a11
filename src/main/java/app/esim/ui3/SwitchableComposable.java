/*
 * Given a Composer as its first argument, this function draws one of two screens, chosen by the
 * constructor that built it. The String constructor sets kind 0, which leads to ResendSection with
 * a phone string and a resend callback. The UiState constructor sets kind 1, which leads to
 * PlanCardKt.PlanDetails with a checkout callback. Because content and action are stored as Object
 * and cast back in invoke, kind and the stored types always agree.
 */
package app.esim.ui3;

import com.velrato.second_phone_verification.meldarex.data.AddressField;
import com.velrato.second_phone_verification.meldarex.presentation.ui.MeldarexVerificationUiKt;

import app.plans.ui2.PlanCardKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import ui.checkout.UiState;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposable implements Function2 {
    /**
     * The constructors set this field only to 0 or 1, and invoke treats every value other than 0
     * as the plan-details case.
     */
    public final int kind;
    public final Object content;
    public final Object action;
    public final int flags;

    public SwitchableComposable(UiState content, Function1 action, int flags) {
        kind = 1;
        this.content = content;
        this.action = action;
        this.flags = flags;
    }

    public SwitchableComposable(String content, Function0 action, int flags) {
        kind = 0;
        // Touches AddressField so the enum gets initialized.
        AddressField field = AddressField.FIRST_NAME;
        this.content = content;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object comp, Object chg) {
        switch (kind) {
            case 0:
                AddressField field = AddressField.FIRST_NAME;
                String phone = (String) content;
                Function0 onResend = (Function0) action;
                // The OR forces the lowest bit, so stored flags of 2 reach updateChangedFlags as
                // 3.
                MeldarexVerificationUiKt.ResendSection(phone, onResend, (Composer) comp, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                UiState state = (UiState) content;
                Function1 onCheckout = (Function1) action;
                PlanCardKt.PlanDetails(state, onCheckout, (Composer) comp, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
