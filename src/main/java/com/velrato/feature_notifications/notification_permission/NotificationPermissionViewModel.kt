/*
 * Holds no real state: reduce returns the current state and ViewState is a single object. Its
 * methods route user choices, either signalling the fragment through requestPermissionEvents or
 * navigating on, and onStatusChosen also logs the chosen status.
 */
package com.velrato.feature_notifications.notification_permission

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import kotlinx.coroutines.flow.MutableSharedFlow
import mvi.UiAction
import mvi.UiState
import app.ui3.BaseViewModel

class NotificationPermissionViewModel(
    val analyticsManager: AnalyticsManager,
    val navigator: NotificationPermissionNavigator
) : BaseViewModel<NotificationPermissionViewModel.ViewState, NotificationPermissionViewModel.ViewAction>(
    NotificationPermissionViewModel.ViewState
) {

    override fun reduce(viewAction: ViewAction): ViewState {
        return viewState
    }

    /**
     * A default MutableSharedFlow has no replay or buffer, so emit waits for active collectors and
     * the value is lost when none exist.
     */
    val finishEvents = MutableSharedFlow<Unit>()
    val requestPermissionEvents = MutableSharedFlow<Unit>()

    fun onStatusChosen(isAllowed: Boolean, isFinished: Boolean) {
        val attributionValues = mapOf(
            "status" to AnalyticsValue.BooleanVal(isAllowed))
        analyticsManager.logEvent("push_notifications_status_chosen", attributionValues)
        // Status is logged on every call, and only a finished choice also moves on.
        if (isFinished) {
            throttleClick { navigator.navigateNext() }
        }
    }

    /**
     * Example: isAllowed true emits once for the fragment to launch the request; false skips the
     * request and navigates next.
     */
    suspend fun onContinueClicked(isAllowed: Boolean) {
        if (isAllowed) {
            requestPermissionEvents.emit(Unit)
        } else {
            throttleClick { navigator.navigateNext() }
        }
    }

    sealed class ViewAction : UiAction

    data object ViewState : UiState
}
