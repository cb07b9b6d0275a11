/*
 * Provides a no-argument click callback whose behaviour depends on kind: kind 0 runs a wrapped
 * Function0, and any other kind reports a phone-info click to the details view model of a
 * second-phone details fragment.
 */
package app.onboarding.ui;

import com.velrato.feature.second_phone.api.ui.phone_details.SecondPhoneDetailsFragment;

import app.phone.purchase.SecondPhoneAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return unit;
            // For any kind other than 0 the target must be a SecondPhoneDetailsFragment, or the
            // cast throws ClassCastException.
            default:
                ((SecondPhoneDetailsFragment) this.target).getDetailsViewModel().handleAction(SecondPhoneAction.OnPhoneInfoClick.INSTANCE);
                return unit;
        }
    }
}
