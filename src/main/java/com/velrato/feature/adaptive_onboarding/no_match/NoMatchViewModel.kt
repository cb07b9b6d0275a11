/*
 * Holds the coupon for the no-match screen and turns a copy request into a one-shot event that the
 * fragment collects. State changes only through reduce. onCouponCopyClicked reads the coupon
 * without changing state.
 */
package com.velrato.feature.adaptive_onboarding.no_match

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import com.velrato.feature_analytics.domain.AnalyticsManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import mvi.UiAction
import mvi.UiState

class NoMatchViewModel(
    val analyticsManager: AnalyticsManager,
    val navigator: NoMatchNavigator
) : BaseViewModel<NoMatchViewModel.ViewState, NoMatchViewModel.ViewAction>(NoMatchViewModel.ViewState()) {
    data class ViewState(
        val coupon: String = "START10"
    ) : UiState

    sealed class ViewAction : UiAction {
        data class CopyCouponAction(val coupon: String) : ViewAction()
    }

    /**
     * Created with no replay, so an emit reaches only collectors active at that moment.
     */
    val closeEvents = MutableSharedFlow<Unit>()
    val copiedCouponEvents = MutableSharedFlow<String>()

    /**
     * CopyCouponAction is the only action and replaces only the coupon field.
     */
    override fun reduce(viewAction: ViewAction): ViewState {
        val state = viewState
        return when (viewAction) {
            is ViewAction.CopyCouponAction -> state.copy(coupon = viewAction.coupon)
        }
    }

    fun onCouponCopyClicked() {
        viewModelScope.launch {
            copiedCouponEvents.emit(viewState.coupon)
        }
    }
}
