/*
 * Zero-argument callback that forwards a click to a fragment's view model, chosen by kind: kind 0
 * sends OnSearchClick to the SecondPhoneChooseByFragment view model, and any other kind sends
 * OnRetryClick to the PlanDetailsFragment view model. Each call returns Unit.
 */
package secondphone.hilt;

import com.velrato.feature.mobile_data.api.ui.plan_details.PlanDetailsFragment;
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction;
import com.velrato.feature.second_phone.api.ui.choose_by.SecondPhoneChooseByFragment;

import app.secondphone.choose.ChooseByAction;
import app.ui3.SlideAnimFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionLambda implements Function0 {
    public final SlideAnimFragment fragment;
    /**
     * Must match the fragment's runtime type, or the cast in invoke throws ClassCastException.
     */
    public final int kind;

    public FragmentActionLambda(SlideAnimFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                SecondPhoneChooseByFragment fragment = (SecondPhoneChooseByFragment) this.fragment;
                ChooseByAction.OnSearchClick onSearchClick = ChooseByAction.OnSearchClick.INSTANCE;
                // The action is a shared singleton instance, so each click hands the view model
                // the same object.
                fragment.getChooseByViewModel().handleAction(onSearchClick);
                return Unit.INSTANCE;
            default:
                PlanDetailsFragment fragment2 = (PlanDetailsFragment) this.fragment;
                fragment2.getViewModel().handleAction(PlanDetailsAction.OnRetryClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
