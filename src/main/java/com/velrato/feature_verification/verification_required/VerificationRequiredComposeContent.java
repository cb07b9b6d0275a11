package com.velrato.feature_verification.verification_required;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for the verification-required popup. Actions from the content reach the dialog's
 * handleAction through the single Function1 built here.
 */
public final class VerificationRequiredComposeContent implements Function2 {

    public final VerificationRequiredPopupDialog dialog;

    public VerificationRequiredComposeContent(VerificationRequiredPopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.t(changed & 1, (changed & 3) != 2)) {
            VerificationRequiredPopupDialog dialog = this.dialog;
            boolean invalidate = composer.F(dialog);
            Object newValue = composer.D();
            // The handler is rebuilt only when the dialog check is true or the stored value is
            // Composer's empty marker. Arity 1 matches handleAction(VerificationRequiredAction).
            if (invalidate || newValue == Composer.Companion.getEmpty()) {
                newValue = new VerificationRequiredPopupDialog$onCreateView$1$1$1$1(
                        1,
                        dialog,
                        VerificationRequiredPopupDialog.class,
                        "handleAction",
                        "handleAction(Lcom/velrato/feature_verification/verification_required/VerificationRequiredAction;)V",
                        0
                );
                composer.u(newValue);
            }
            VerificationRequiredScreen.showVerificationContent(0, composer, null, (Function1) newValue);
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
