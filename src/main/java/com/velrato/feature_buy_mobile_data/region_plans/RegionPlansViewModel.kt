/*
 * Holds the screen state for one region's data plans in MVI form: every action goes through
 * reduce, which copies the current ViewState with new plans and name or a new loading flag. The
 * loading extension dispatches these actions around the use case call, and sends errors through
 * errorEvent rather than through the state.
 */
package com.velrato.feature_buy_mobile_data.region_plans

import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_buy_mobile_data.domain.GetRegionsPlansUseCase
import com.velrato.feature_buy_mobile_data.plan_type_select.presentation.PlanSelectNavigator
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.SingleLiveEvent
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import com.velrato.rep_plans.domain.EsimBundle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class RegionPlansViewModel @Inject constructor(
    val resProvider: ResourceProvider,
    val getRegionsPlansUseCase: GetRegionsPlansUseCase,
    val planSelectNavigator: PlanSelectNavigator,
    val analyticsManager: AnalyticsManager
) : BaseViewModel<RegionPlansViewModel.ViewState, RegionPlansViewModel.Action>(ViewState()) {

    /**
     * Error text goes out as a separate event, so the ViewState itself never carries an error.
     */
    val errorEvent = SingleLiveEvent<String>()

    sealed class Action : MviAction {
        class ChangeLoading(val isLoading: Boolean) : Action()

        class ShowData(val plans: List<EsimBundle>, val name: String) : Action()
    }

    data class ViewState(
        val plans: List<EsimBundle> = emptyList(),
        val name: String = "",
        val isLoading: Boolean = false
    ) : MviViewState

    /**
     * Each action changes only its own fields, so ShowData keeps whatever isLoading the last
     * ChangeLoading set, and the order of dispatches decides what the screen shows.
     */
    override fun reduce(action: Action): ViewState =
        when (action) {
            is Action.ShowData -> viewState.copy(plans = action.plans, name = action.name)
            is Action.ChangeLoading -> viewState.copy(isLoading = action.isLoading)
        }
}
