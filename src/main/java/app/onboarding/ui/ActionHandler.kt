/*
 * Packs four unrelated callbacks into one Function1, and kind picks which one runs, with first and
 * second holding the values that branch captured. Branch 0 passes a question to the onboarding
 * listener, and branch 1 cancels the captured Runnable through removeCallbacks and returns Unit;
 * neither reads the argument. Branches 2 and 3 treat the argument as the current state and return
 * a changed copy of it.
 */
package app.onboarding.ui

import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataAction
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState
import app.checkout.fragment.UiState as CheckoutUiState
import app.checkout.fragment.CountryUiState

// kind selects which of the four callbacks runs.
class ActionHandler(private val kind: Int, private val first: Any?, private val second: Any?) : Function1<Any?, Any?> {
    /**
     * Each branch casts first, second and, where it uses it, p1 to fixed types, so a wrong
     * constructor value only fails, with ClassCastException, when the callback runs.
     */
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                return (first as AdaptiveOnboardingListener).onProductSelected(second as CoverageSelection.OnboardingQuestion)
            }
            1 -> {
                (first as on.d_2).b.removeCallbacks(second as Runnable)
                return Unit
            }
            2 -> {
                val viewModel = first as MobileDataMainViewModel
                val action = second as MobileDataAction.OnTabSelected
                val state = p1 as UiState
                // Only the tab changes before the state is rebuilt, so a state on tab A given an
                // OnTabSelected for tab B comes back from buildUiState with tab B.
                return viewModel.buildUiState(state.copy(tab = action.tab))
            }
            else -> {
                // Any kind other than 0, 1 or 2 ends up here, and the second captured string
                // becomes the country code.
                val country = first as String
                val offerId = second as String
                return (p1 as CheckoutUiState).copy(
                    country = CountryUiState(
                        countryName = country,
                        countryCode = offerId
                    )
                )
            }
        }
    }

}
