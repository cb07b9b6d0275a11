/*
 * Holds two callbacks behind one Function1, and kind chooses between them. Kind 0 reports the
 * captured SimpleChoice to the onboarding listener and returns Unit. Every other kind treats the
 * argument as a mobile-data UiState, sets its selected plan from the captured plan and returns the
 * rebuilt state.
 */
package app.onboarding.ui

import com.velrato.feature.adaptive_onboarding.data.CoverageSelection
import com.velrato.feature.adaptive_onboarding.adaptive_onboarding.AdaptiveOnboardingListener
import com.velrato.feature_esim_setup.mobile_data.presentation.MobileDataMainViewModel
import com.velrato.feature_esim_setup.mobile_data.presentation.UiState
import domain.DataPlan
import planui.DataPlanUi

// kind selects which of the two callbacks runs.
class ClickEventHandler(private val kind: Int, private val first: Any?, private val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when(kind) {
            0 -> {
                (first as AdaptiveOnboardingListener).onProductSelected(second as CoverageSelection.CoverageSelected.SimpleChoice)
                return Unit
            }
            else -> {
                val viewModel = first as MobileDataMainViewModel
                val plan = second as DataPlan?
                val state = p1 as UiState
                // A null plan clears the selection; otherwise only the id, title and subtitle are
                // carried into DataPlanUi.
                val planUi = if (plan != null) DataPlanUi(plan.id, plan.title, plan.subtitle) else null
                return viewModel.buildUiState(state.copy(selectedPlan = planUi))
            }
        }
    }
}
