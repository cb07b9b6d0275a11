/*
 * Runs one of two captured actions, chosen by id, when invoked with no arguments. With id 0 it
 * sends a cross-sell Switch action carrying the section's dataMb to a Function1. Any other id
 * calls onStepSelected on an onboarding listener. Because receiver and argument are plain Objects,
 * the id alone decides what they are cast to.
 */
package app.quavavo;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoActions;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoContract$CrossSellInteraction;
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CrossSellClickLambda implements Function0 {
    public final Object receiver;
    public final Object argument;
    public final int id;

    @Override
    public final Object invoke() {
        // Only 0 has its own case. Ids such as 1, 2 or -1 all reach default, where a receiver that
        // is not an AdaptiveOnboardingListener throws ClassCastException.
        switch (this.id) {
            case 0:
                Function1 actions = (Function1) this.receiver;
                QuavaVoSection.Fixed section = (QuavaVoSection.Fixed) this.argument;
                actions.invoke(new QuavaVoActions.OnCrossSell(QuavaVoContract$CrossSellInteraction.Switch, section.dataMb));
                return Unit.INSTANCE;
            default:
                ((AdaptiveOnboardingListener) this.receiver).onStepSelected((AdaptiveOnboardingViewModel.Step) this.argument);
                return Unit.INSTANCE;
        }
    }

    public CrossSellClickLambda(int i, Object obj, Object obj2) {
        this.id = i;
        this.receiver = obj;
        this.argument = obj2;
    }
}
