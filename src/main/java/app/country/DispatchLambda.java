/*
 * Serves two unrelated composable calls from one Function2 class, chosen by the branch field that
 * each constructor fixes. Branch 0 replays NumberSearchScreen.NumberSearch with a
 * NumberRowUiState, title, click callback and Modifier. Branch 1 runs
 * AdaptiveOnboardingFragment.ComposeContent with an onboarding state, actions and listener. The
 * four Object fields hold different types per branch, so each branch casts them back to what its
 * constructor stored.
 */
package app.country;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingFragment;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;

import app.onboarding2.OnboardingActions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    /**
     * Either 0 or 1, set only by the constructors; any value other than 0 takes the onboarding
     * path.
     */
    public final int branch;
    public final Object receiver;
    public final Object title;
    public final Object onClick;
    public final Object modifier;

    public DispatchLambda(NumberRowUiState numberRowUiState, String str, Function1 function1, Modifier modifier, int i) {
        this.branch = 0;
        this.receiver = numberRowUiState;
        this.title = str;
        this.onClick = function1;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object context, Object event) {
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) context;
                // Only null-checks the second argument; this branch never reads its value.
                event.getClass();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0 | 1);
                NumberSearchScreen.NumberSearch((NumberRowUiState) this.receiver, (String) this.title, (Function1) this.onClick, (Modifier) this.modifier, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) context;
                int composite = (Integer) event;
                // The first argument is false only when the mask's low two bits equal 2 (mask 2
                // gives false, 3 gives true), and the second is bit 0. When shouldExecute answers
                // false, the group is skipped instead.
                if (composer2.shouldExecute((composite & 3) != 2, composite & 1)) {
                    ((AdaptiveOnboardingFragment) this.receiver).ComposeContent((AdaptiveOnboardingViewModel.OnboardingState) this.title, (OnboardingActions) this.onClick, (AdaptiveOnboardingListener) this.modifier, composer2, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public DispatchLambda(AdaptiveOnboardingFragment adaptiveOnboardingFragment, AdaptiveOnboardingViewModel.OnboardingState onboardingState, AdaptiveOnboardingFragment.ActionsImpl onboardingActions, AdaptiveOnboardingFragment.ListenerImpl adaptiveOnboardingListener) {
        this.branch = 1;
        this.receiver = adaptiveOnboardingFragment;
        this.title = onboardingState;
        this.onClick = onboardingActions;
        this.modifier = adaptiveOnboardingListener;
    }
}
