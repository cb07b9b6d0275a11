/*
 * Runs one of four no-argument actions, chosen by kind, against the single captured target. It
 * returns Unit for the first two and the called method's result for the others.
 */
package app.ui.compose7;

import com.velrato.feature_auth.presentation.signin.SignInEvent;
import com.velrato.feature_auth.presentation.signin.SignInViewModel;

import holder.StateHolder;

import io.customer.messaginginapp.ui.controller.InlineInAppMessageViewController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Function0 {
    /**
     * 0 passes "+" to a Function1, 1 sends OnDismissUnverifiedDialog to a SignInViewModel, 2
     * returns StateHolder.currentValue, and any other value calls
     * InlineInAppMessageViewController.g; target must have the matching type or invoke throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public ActionRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.target).invoke("+");
                return Unit.INSTANCE;
            case 1:
                ((SignInViewModel) this.target).onEvent(SignInEvent.OnDismissUnverifiedDialog.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return StateHolder.currentValue((StateHolder) this.target);
            default:
                return InlineInAppMessageViewController.g((InlineInAppMessageViewController) this.target);
        }
    }
}
