/*
 * Wraps a Function1 handler as a Function0. When type is 0 it sends the back action of the renew
 * screen; otherwise it sends the close action of the verification screen. Unit is always returned.
 */
package app.compose.lambdas;

import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberActions;
import com.velrato.feature_verification.verification_required.VerificationRequiredAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RenewActionCallback implements Function0 {
    public final Function1 callback;
    public final int type;

    public RenewActionCallback(Function1 callback, int type) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch(this.type) {
            case 0:
                callback.invoke(RenewNumberActions.OnBackClick.INSTANCE);
                return Unit.INSTANCE;
            // Every type other than 0 reaches this branch, negatives included.
            default:
                callback.invoke(VerificationRequiredAction.OnCloseClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
