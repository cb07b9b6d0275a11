/*
 * Carries two captured objects and uses $r8$classId to pick one of three things to draw. It draws
 * the onboarding screen from a view model and modifier, the plan-details header from its state and
 * modifier, or one line of checkout text. Both fields are typed Object, so each case casts them to
 * what its constructor stored.
 */
package app.ui.functions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;
import app.plan.details.PlanHeaderUiState;
import app.ui.onboarding.OnboardingViewModel;

import checkout.compose.CheckoutScreenLabels;

import com.velrato.feature.mobile_data.internal.ui.plan_details.ui.PlanDetailsScreenKt;
import com.velrato.feature_onboarding.onboarding.ui.OnboardingScreenKt;
import com.velrato.feature_user_checkout.presentation.checkout.CheckoutState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.runtime.ChangedFlags;

import text.TextComposable;

public final class PairFunction2 implements Function2 {
    public final int $r8$classId;
    public final Object $first;
    public final Object $second;

    /**
     * Sets id 2, so these instances always draw the checkout text.
     */
    public PairFunction2(CheckoutState checkoutState, CheckoutScreenLabels checkoutScreenLabels) {
        this.$r8$classId = 2;
        this.$first = checkoutState;
        this.$second = checkoutScreenLabels;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                OnboardingViewModel viewModel = (OnboardingViewModel) this.$first;
                d_2 modifier = (d_2) this.$second;
                OnboardingScreenKt.OnboardingScreen(viewModel, modifier, (Composer) obj, ChangedFlags.updateChangedFlags(49));
                return Unit.INSTANCE;
            case 1:
                PlanHeaderUiState planHeaderUiState = (PlanHeaderUiState) this.$first;
                d_2 headerModifier = (d_2) this.$second;
                PlanDetailsScreenKt.PlanHeader(planHeaderUiState, headerModifier, (Composer) obj, ChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                CheckoutState state = (CheckoutState) this.$first;
                // Despite its name, this local holds the labels object, and its number-country
                // value is passed on with the state text.
                CheckoutScreenLabels checkoutState = (CheckoutScreenLabels) this.$second;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The text color comes from the theme's composition local, so it follows
                    // whatever EsimColors the surrounding tree provides.
                    TextComposable.Text(state.text, null, ((EsimColors) composer.consume(EsimColorDefaults.localColors)).textSecondary, 0L, 0L, null, 0L, 1, false, 1, 0, checkoutState.getNumberCountry(), composer, 0, 28032, 102394);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds ids 0 and 1, where the second object is a modifier, and the third int is not stored.
     * Any id other than 0 or 1 falls to the checkout case, whose casts would then fail.
     */
    public PairFunction2(Object obj, d_2 modifier, int i, int i2) {
        this.$r8$classId = i2;
        this.$first = obj;
        this.$second = modifier;
    }
}
