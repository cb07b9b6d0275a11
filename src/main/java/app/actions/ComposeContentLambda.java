/*
 * Adapts a fragment's or function's composable content to the two-argument Compose callback shape.
 * The stored kind picks one call, and invoke always returns Unit.INSTANCE.
 */
package app.actions;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.velrato.feature.mobile_data.api.ui.md_paywall.MdPaywallFragment;
import com.velrato.feature.mobile_data.api.ui.plan_type_select.PlanTypeSelectFragment;
import com.velrato.feature.second_phone.internal.ui.phone_details.ui.DiscountsSectionKt;
import com.velrato.feature_second_phone_contacts.presentation.blocked_numbers.BlockedNumbersFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {

    public final Object target;  // fragment or function
    public final int kind;       // 0 = plan type select, 1 = blocked numbers, 2 = clear coupon button, else = paywall

    /**
     * The first argument is not stored. Only kind and target decide what invoke does.
     */
    public ComposeContentLambda(int dummy, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Only p1 is read, as the Composer. p2 is ignored, and each case instead passes
        // updateChangedFlags(1) as its changed flags.
        Composer $composer = (Composer) p1;

        switch (kind) {
            case 0 -> {
                ((PlanTypeSelectFragment) target).content(RecomposeScopeImplKt.updateChangedFlags(1), $composer);
            }
            case 1 -> {
                ((BlockedNumbersFragment) target).content(RecomposeScopeImplKt.updateChangedFlags(1), $composer);
            }
            case 2 -> {
                DiscountsSectionKt.ClearCouponButton((Function0) target, $composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
            }
            // Any kind other than 0, 1 or 2, including a negative one, lands here. In that case
            // target must be an MdPaywallFragment, or the cast throws ClassCastException.
            default -> {
                ((MdPaywallFragment) target).content(RecomposeScopeImplKt.updateChangedFlags(1), $composer);
            }
        }

        return Unit.INSTANCE;
    }
}
