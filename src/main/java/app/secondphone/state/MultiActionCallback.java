/*
 * Runs one of five no-argument actions chosen by type, casting the untyped target per branch. It
 * forwards fixed actions to a SecondPhoneStatesFragment's view model, a QuavaVoViewModel or a
 * MobileDataMainViewModel, calls a plain Function0, or returns the result of the target's g0 call.
 * Only type 2 returns something other than Unit.
 */
package app.secondphone.state;

import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel;
import com.velrato.feature.second_phone.api.ui.state.SecondPhoneStatesFragment;
import com.velrato.feature.second_phone.internal.ui.state.SecondPhoneAction;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction;
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionCallback implements Function0 {

    public final int type;
    public final Object target;

    public MultiActionCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            // getViewModel() is called on each invocation, so the action goes to whatever view
            // model the fragment returns at that moment.
            case 0:
                ((SecondPhoneStatesFragment) target).getViewModel().onAction(SecondPhoneAction.OnAllStatesClick.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((QuavaVoViewModel) target).handleAction(QuavaVoActions.OnUnlimitedInfoClick.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return ((androidx.compose.runtime.d_2) target).g0();
            case 3:
                ((MobileDataMainViewModel) target).handleAction(MobileDataAction.OnRegionalBannerClick.INSTANCE);
                return Unit.INSTANCE;
            // Any type above 3, or below 0, treats the target as a Function0 and discards its
            // result.
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
