/*
 * View model for the paywall screen, whose state is a single loading flag. Actions go to reduce,
 * which produces the next ViewState from the current one. eventFlow is a public shared flow with
 * no replay, so its emissions reach only collectors that are active at the time.
 */
package com.velrato.feature.adaptive_onboarding.md_paywall

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.lib_android_base.BaseViewModel
import com.velrato.lib_android_base.mvi.MviAction
import com.velrato.lib_android_base.mvi.MviViewState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow

@HiltViewModel
class MdPaywallViewModel @Inject constructor(
        internal val analyticsManager: AnalyticsManager,
        val navigator: MdPaywallNavigator
) : BaseViewModel<MdPaywallViewModel.ViewState, MdPaywallViewModel.Action>(ViewState()) {
    val eventFlow = MutableSharedFlow<Any>()


    /**
     * ChangeLoading always yields isLoading false, whatever the current state is.
     */
    override fun reduce(action: Action): ViewState {
        return when (action) {
            is Action.ChangeLoading -> viewState.copy(isLoading = false)
        }
    }

    sealed class Action : MviAction {
        class ChangeLoading() : Action()
    }

    data class ViewState(val isLoading: Boolean = false) : MviViewState
}
