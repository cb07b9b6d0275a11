package app.actions;

import app.compose2.PackedFloats;
import app.model2.DeepLinkRoute;

import host.BackDispatcher;
import host.HostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener;
import com.velrato.feature.mobile_data.api.ui.md_paywall.MdPaywallFragment;
import com.velrato.feature.mobile_data.api.ui.plan_type_select.PlanTypeSelectFragment;
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction;

/**
 * Kinds 1 and 2 return a Boolean; the others perform an action and return Unit.INSTANCE. Unknown kinds
 * cast target to MdPaywallFragment.
 */
public final class DispatchFunction2 implements Function0 {

    public final int kind;
    public final Object target;

    public DispatchFunction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0 -> {
                PlanTypeSelectFragment fragment = (PlanTypeSelectFragment) target;
                // The back press is silently skipped when the fragment has no activity or the
                // activity has no dispatcher.
                HostActivity activity = fragment.getActivity();
                 if (activity != null) {
                    BackDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                // The route has a path and the path is accepted by the shared pattern
                String value = ((DeepLinkRoute) target).path;
                // A null path gives false instead of reaching the pattern.
                return value != null && DeepLinkRoute.pattern.matches(value);
            }
            case 2 -> {
                // False only when both packed halves (sign ignored) hold the NaN marker 0x7FC00000
                return (((PackedFloats) target).getPackedValue() & 0x7fffffff7fffffffL)
                        != 9205357640488583168L;
            }
            case 3 -> {
                AdaptiveOnboardingListener listener = (AdaptiveOnboardingListener) target;
                listener.onBackClicked();
                return Unit.INSTANCE;
            }
            default -> {
                // MdPaywallFragment -> PlanDetailsViewModel.onAction(OnDurationLabelClick)
                MdPaywallFragment fragment = (MdPaywallFragment) target;
                fragment.getPlanDetailsViewModel().onAction(PlanDetailsAction.OnDurationLabelClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
