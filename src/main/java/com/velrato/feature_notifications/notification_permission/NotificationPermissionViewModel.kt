package com.velrato.feature_notifications.notification_permission

import app.country.ui.OnboardingNavigationHelper
import app.analytics2.AttributionValue
import com.velrato.core.analytics.AnalyticsManager
import app.secondphone.countries.ClickHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import mvi.UiAction
import mvi.UiState
import app.nav.result.RouteNavigator
import app.user.ReadPreferencesUseCase
import app.user.TempUserLoginUseCase
import app.ui3.BaseViewModel

class NotificationPermissionViewModel(
    val analyticsManager: AnalyticsManager,
    private val navigator: RouteNavigator,
    private val onboardingAbTest: OnboardingNavigationHelper,
    private val getOnboardingStatusUseCase: ReadPreferencesUseCase,
    private val getTempUserPurchaseUseCase: TempUserLoginUseCase
) : BaseViewModel<NotificationPermissionViewModel.ViewState, NotificationPermissionViewModel.ViewAction>(
    NotificationPermissionViewModel.ViewState
) {

    /**
     * No action changes state, because ViewState is a single object, so the current one is
     * returned as is.
     */
    override fun reduce(viewAction: ViewAction): ViewState {
        return viewState
    }

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    val finishEvents = MutableSharedFlow<Unit>()
    val requestPermissionEvents = MutableSharedFlow<Unit>()

    fun onStatusChosen(isAllowed: Boolean, isFinished: Boolean) {
        val attributionValues = mapOf(
            "status" to AttributionValue.BooleanValue(isAllowed))
        analyticsManager.logEvent("push_notifications_status_chosen", attributionValues)
        // Status is logged on every call, and only a finished choice also goes through the
        // ClickHandler path.
        if (isFinished) {
            throttleClick(ClickHandler(this, 3))
        }
    }

    suspend fun onContinueClicked(isAllowed: Boolean) {
        if (isAllowed) {
            requestPermissionEvents.emit(Unit)
        } else {
            throttleClick(ClickHandler(this, 3))
        }
    }

    sealed class ViewAction : UiAction

    data object ViewState : UiState
}
