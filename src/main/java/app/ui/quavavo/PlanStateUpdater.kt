/*
 * Acts as a reducer that replaces only the pages of the current UiState with list items the view
 * model rebuilds from the plan pages and a bonus offer. All other fields are kept.
 */
package app.ui.quavavo

import app.model3.BonusOfferEntry
import app.sort.CountryPlanPages
import com.velrato.feature.mobile_data.internal.ui.country_plans.QuavaVoViewModel

internal class PlanStateUpdater(
    private val viewModel: QuavaVoViewModel,
    private val plansState: CountryPlanPages,
    private val plan: BonusOfferEntry
) : Function1<Any, Any> {

    override fun invoke(arg: Any): Any {
        val state = arg as UiState
        return state.copy(
            pages = viewModel.buildListItems(
                plansState,
                plan
            )
        )
    }

}
