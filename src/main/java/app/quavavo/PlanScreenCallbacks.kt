/*
 * Turns a selected value into a PlanSelected event for the view model, so it can be used wherever
 * a (String) -> Unit callback is taken.
 */
package app.quavavo

import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoEvent
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel

class CountryPlanSelectionHandler(
    private val viewModel: QuavaVoViewModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.onEvent(QuavaVoEvent.PlanSelected(value))
    }
}
