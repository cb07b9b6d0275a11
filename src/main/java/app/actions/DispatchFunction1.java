/*
 * Groups unrelated zero-argument callbacks into one Function0. The constructor's kind picks which
 * cast of target is made and which action invoke performs.
 */
package app.actions;

import app.model2.DeepLinkRoute;

import android.view.inputmethod.BaseInputConnection;

import com.velrato.feature.mobile_data.api.ui.md_paywall.MdPaywallFragment;
import com.velrato.feature.mobile_data.api.ui.plan_type_select.PlanTypeSelectFragment;
import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorViewModel;
import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

/**
 * Kinds 0 to 2 return a value, kind 3 returns Unit.INSTANCE after running target, and unknown kinds cast
 * target to MdPaywallFragment.
 */
public final class DispatchFunction1 implements Function0 {

    public final int kind; // 0=viewModel, 1=regex, 2=input connection, 3=invoke function, else=paywall countries action
    public final Object target;

    public DispatchFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0 -> {
                // Reads elleDorViewModel through getValue and narrows it to ElleDorViewModel. A
                // different stored type throws ClassCastException.
                return (ElleDorViewModel)
                        ((PlanTypeSelectFragment) target).elleDorViewModel.getValue();
            }
            case 1 -> {
                // A route with no regex gives null rather than a Regex, so callers must handle
                // null. Because IGNORE_CASE is set, a pattern "^/plans/.*" also matches
                // "/PLANS/x".
                String pattern = ((DeepLinkRoute) target).regex;
                return pattern != null
                        ? new Regex(pattern, RegexOption.IGNORE_CASE)
                        : null;
            }
            case 2 -> {
                // The false passed to BaseInputConnection makes it a non-full editor.
                androidx.compose.foundation.text.input.internal.e_2 st =
                        (androidx.compose.foundation.text.input.internal.e_2) target;
                return new BaseInputConnection(st.a, false);
            }
            case 3 -> {
                Function0 f = (Function0) target;
                // The result of f is discarded; Unit.INSTANCE is returned regardless.
                f.invoke();
                return Unit.INSTANCE;
            }
            // Sends OnCountriesLabelClick to the fragment's plan details view model.
            default -> {
                ((MdPaywallFragment) target).getPlanDetailsViewModel()
                        .onAction(PlanDetailsAction.OnCountriesLabelClick.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
