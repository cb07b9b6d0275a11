/*
 * Runs one of three no-argument callbacks chosen by type. Type 0 toggles search through a
 * SecondPhoneStatesFragment's view model, and type 1 asks a SignInViewModel to resend
 * verification. Any other type returns a Boolean computed from a Room helper target instead of
 * Unit.
 */
package app.secondphone.state;

import com.velrato.feature.second_phone.api.ui.state.SecondPhoneStatesFragment;
import com.velrato.feature.second_phone.internal.ui.state.SecondPhoneAction;
import com.velrato.feature_auth.presentation.signin.SignInAction;
import com.velrato.feature_auth.presentation.signin.SignInViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SecondPhoneStatesCallback implements Function0 {

    public final int type;
    public final Object target;

    public SecondPhoneStatesCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                ((SecondPhoneStatesFragment) target).getViewModel().onAction(SecondPhoneAction.OnSearchToggle.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((SignInViewModel) target).onAction(SignInAction.OnResendVerificationClick.INSTANCE);
                return Unit.INSTANCE;
            default:
                androidx.room.e_2 roomHelper = (androidx.room.e_2) target;
                // The result is false only when p() is true and s() is false; it is true in the
                // other three cases, for example when p() is false whatever s() returns.
                return !roomHelper.a.p() || roomHelper.a.s();
        }
    }
}
