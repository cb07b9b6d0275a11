/*
 * Provides the composable body of the verification-required popup. It remembers a lambda that
 * forwards each VerificationRequiredAction to the dialog's handleAction and passes that lambda to
 * VerificationRequiredScreenKt.showContent.
 */
package com.velrato.feature_verification.verification_required;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerificationRequiredComposeContent implements Function2 {

    public final VerificationRequiredPopupDialog dialog;

    public VerificationRequiredComposeContent(VerificationRequiredPopupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            VerificationRequiredPopupDialog dialog = this.dialog;
            // The lambda captures this dialog, so it is rebuilt when changedInstance reports a
            // different dialog or the slot is still empty; otherwise the remembered lambda keeps
            // pointing at the same dialog.
            boolean invalidate = composer.changedInstance(dialog);
            Object newValue = composer.rememberedValue();
            if (invalidate || newValue == Composer.Companion.getEmpty()) {
                newValue = (Function1<VerificationRequiredAction, Unit>) action -> {
                    dialog.handleAction(action);
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(newValue);
            }
            VerificationRequiredScreenKt.showContent((Function1) newValue, null, composer, 0, 2);
        } else {
            // When shouldExecute returns false, skipToGroupEnd runs instead and showContent is not
            // called.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
