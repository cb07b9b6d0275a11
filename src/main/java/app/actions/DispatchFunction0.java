/*
 * Bundles five unrelated zero-argument callbacks into one Function0, chosen by the kind given at
 * construction. Each case casts the single target to the type it needs, then either returns
 * something derived from it or acts on it.
 */
package app.actions;

import com.velrato.core.navigation.MainTab;
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingViewModel;
import com.velrato.feature.mobile_data.api.ui.md_paywall.MdPaywallFragment;
import com.velrato.feature.mobile_data.api.ui.plan_type_select.PlanTypeSelectFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import state.MutableState2;

import app.mobiledata.countries.MobileDataCountriesViewModel;
import app.esim.paywall.PaywallEvent;
import app.esim.paywall.PaywallViewModel;

/**
 * Zero-argument action chosen by kind. Cases 0 and 3 return a value; the others perform a side
 * effect and return Unit.INSTANCE. Unknown kinds cast target to MdPaywallFragment.
 */
public final class DispatchFunction0 implements Function0 {

    public final int kind;      // 0 = countries view model, 1 = UI toggle, 2 = Onboarding->Numbers, 3 = iterator, else = paywall event
    public final Object target; // fragment / state / viewModel / collection

    public DispatchFunction0(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0 -> {
                // Reads secondaryViewModel through getValue and narrows it to
                // MobileDataCountriesViewModel. Any other stored type fails here with
                // ClassCastException.
                return (MobileDataCountriesViewModel)
                        ((PlanTypeSelectFragment) target).secondaryViewModel.getValue();
            }
            case 1 -> {
                MutableState2 state = (MutableState2) target;
                // Flips the Boolean held in the state, so true becomes false and false becomes
                // true. A null value fails the unboxing with NullPointerException.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            }
            case 2 -> {
                AdaptiveOnboardingViewModel vm = (AdaptiveOnboardingViewModel) target;
                // Completion is recorded in the repository first, and the Numbers tab is opened
                // only after that call has returned.
                vm.completeOnboarding.repository.complete();
                vm.tabNavigator.openTab(vm.tabHost, MainTab.Numbers);
                return Unit.INSTANCE;
            }
            case 3 -> {
                // iterator() is called anew on every invoke, so no iterator is kept between calls.
                Iterable coll = (Iterable) target;
                return coll.iterator();
            }
            // Sends ButtonClick to the paywall view model held by the fragment.
            default -> {
                ((PaywallViewModel) ((MdPaywallFragment) target).paywallViewModel.getValue())
                        .onEvent(PaywallEvent.ButtonClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
