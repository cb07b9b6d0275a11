/*
 * Dispatches a no-argument callback to one of seven targets selected by type. Actions go to a
 * SecondPhoneStatesFragment's view model, a Function1 handler, a SignUpFragment's view model or a
 * SecondPhoneMainFragment's main view model, and type 3 calls a Function0 directly. Types 2 and 5
 * return a value instead of Unit: a LinearLayout looked up in a BottomBar, and the result of the
 * target's g0 call.
 */
package app.secondphone.state;

import android.view.View;
import android.widget.LinearLayout;

import com.velrato.core.ui.widgets.BottomBar;
import com.velrato.feature.second_phone.api.ui.SecondPhoneMainFragment;
import com.velrato.feature.second_phone.api.ui.state.SecondPhoneStatesFragment;
import com.velrato.feature.second_phone.internal.ui.main.SecondPhoneEvent;
import com.velrato.feature.second_phone.internal.ui.state.SecondPhoneAction;
import com.velrato.feature_auth.presentation.signup.SignUpAction;
import com.velrato.feature_auth.presentation.signup.SignUpFragment;
import com.velrato.feature_verification.verification_required.VerificationRequiredAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MultiCaseCallback implements Function0 {

    public final int type;
    public final Object target;

    public MultiCaseCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                ((SecondPhoneStatesFragment) target).getViewModel().onAction(SecondPhoneAction.OnRetryClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) target).invoke(VerificationRequiredAction.OnOkClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                // The BottomBar is held as a View so findViewById can be called. The found view is
                // cast to LinearLayout, which throws if that id holds another kind of view; a null
                // result passes the cast.
                View view = (BottomBar) target;
                int stable = BottomBar.$stable;
                return (LinearLayout) view.findViewById(2131362189);
            case 3:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            case 4:
                ((SignUpFragment) target).getViewModel().onAction(SignUpAction.OnTelegramClick.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                return ((androidx.compose.runtime.d_2) target).g0();
            // Covers every type above 5 and all negatives, sending the screen-shown event to the
            // main view model.
            default:
                ((SecondPhoneMainFragment) target).getMainViewModel().onEvent(SecondPhoneEvent.OnScreenShown.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
