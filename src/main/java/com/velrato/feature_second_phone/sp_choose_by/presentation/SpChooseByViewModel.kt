/*
 * State of the "choose a number by" screen: which page (countries or platforms) is shown and the
 * query typed in the shared header. analytics is read by the fragment to log its events.
 */
package com.velrato.feature_second_phone.sp_choose_by.presentation

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SpChooseByViewModel @Inject constructor(
    val analytics: AnalyticsManager
) : BaseViewModel<SpChooseByViewModel.ViewState, SpChooseByViewModel.Action>(ViewState()) {

    override fun reduce(action: Action): ViewState = when (action) {
        is Action.ChangePageAction -> viewState.copy(currentPage = action.page)
        is Action.QueryChangedAction -> viewState.copy(query = action.query)
    }

    /**
     * The order is the pager's: Countries is page 0 and Platforms page 1.
     */
    enum class SpChooseBy {
        Countries,
        Platforms
    }

    data class ViewState(
        val currentPage: SpChooseBy = SpChooseBy.Countries,
        val query: String? = null
    ) : MviViewState

    sealed class Action : MviAction {
        class ChangePageAction(val page: SpChooseBy) : Action()
        class QueryChangedAction(val query: String?) : Action()
    }
}
