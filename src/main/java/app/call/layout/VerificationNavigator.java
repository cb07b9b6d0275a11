/*
 * Calls the stored callback once per invoke() with a singleton event chosen by caseIndex, then
 * returns Unit. It sends CallEvent.HideClick for 0, StartVerificationAction.OnBackClick for 1, and
 * ZalviMexAction.OnCopyApnClick for any other value.
 */
package app.call.layout;

import com.velrato.feature_esim_setup.esim_setup.presentation.ZalviMexAction;
import com.velrato.feature_second_phone_call.calls.presentation.CallEvent;
import com.velrato.feature_verification.verification_start.StartVerificationAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VerificationNavigator implements Function0 {
    /**
     * Set once in the constructor, so an instance always emits the same event.
     */
    public final int caseIndex;
    public final Function1 callback;

    public VerificationNavigator(Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.callback.invoke(CallEvent.HideClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(StartVerificationAction.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(ZalviMexAction.OnCopyApnClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
