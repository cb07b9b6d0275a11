/*
 * Keeps the selected pager page as MVI state, starting at index 0, and turns each ChangePageAction
 * into a new state. It also exposes the analytics manager so the fragment can log events.
 */
package com.velrato.feature_buy_mobile_data.plan_type_select.presentation

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PlanTypeSelectViewModel @Inject constructor(val analyticsManager: AnalyticsManager) : BaseViewModel<PlanTypeSelectViewModel.ViewState, PlanTypeSelectViewModel.Action>(ViewState(0)) {

    companion object {}

    sealed class Action : MviAction {
        data class ChangePageAction(val newPage: Int) : Action()
    }

    data class ViewState(val pageIndex: Int) : MviViewState

    /**
     * Copies the current state with the new page, so ChangePageAction(2) gives ViewState(2). No
     * range check is made; the fragment only sends 0, 1 or 2.
     */
    override fun reduce(viewAction: Action): ViewState {
        return when (viewAction) {
            is Action.ChangePageAction -> viewState.copy(
                pageIndex = viewAction.newPage
            )
        }
    }
}
