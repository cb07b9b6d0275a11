/*
 * Loads notifications into UI state and turns row taps into chat or call effects. Construction
 * logs a show event and starts the first load. Refresh keeps the current rows on screen, while
 * retry and the first load clear them. The raw notifications are stored beside the mapped rows, so
 * a tapped position indexes the same order. Coroutine failures go to a handler that only logs
 * them.
 */
package com.velrato.feature_notifications.presentation

import android.telephony.PhoneNumberUtils
import androidx.lifecycle.viewModelScope
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_notifications.domain.GetNotificationsUseCase
import com.velrato.feature_notifications.domain.Notification
import com.velrato.rep_second_phone.domain.usecases.FindSecondPhoneUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber
import app.model3.Result2
import app.ui3.MviViewModel
import app.notifications3.NotificationItemUiState
import app.notifications3.NotificationsUiState

class NotificationsScreenViewModel(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val findSecondPhoneUseCase: FindSecondPhoneUseCase,
    val navigator: NotificationsNavigator,
    private val analyticsManager: AnalyticsManager,
) : MviViewModel<NotificationsUiState, NotificationsAction, ScreenEffect>(
    NotificationsUiState()
) {
    private val exceptionHandler: ExceptionHandler = ExceptionHandler()
    /**
     * Domain notifications kept in the same order as the rows in state, so click positions index
     * into this list.
     */
    var notifications: List<Notification> = emptyList()
        private set


    init {
        analyticsManager.logEventWithoutParams("notifications_show")
        // With false, the screen starts from a cleared, loading state rather than a refresh
        // spinner.
        reload(false)
    }


    override fun handleAction(action: NotificationsAction) {
        when (action) {
            is NotificationsAction.OnBackClick -> navigator.navigateBack()

            is NotificationsAction.OnRefresh -> reload(true)

            is NotificationsAction.OnNotificationClick -> {
                // A position outside the list does nothing.
                notifications.getOrNull(action.position)?.let { notification ->
                    viewModelScope.launch(exceptionHandler) {
                        // Maps the notification's own number to a stored second phone; if none is
                        // found, no effect is sent.
                        val myPhone = findSecondPhoneUseCase.getSecondPhoneByNumber(notification.myPhone)?.phone ?: return@launch
                        if (notification.isSms) {
                            sendEffect(ScreenEffect.OpenChat(myPhone, notification.number))
                        } else {
                            sendEffect(ScreenEffect.StartCall(myPhone, notification.number))
                        }
                    }

                }
            }

            is NotificationsAction.OnRetryClick -> reload(false)
        }
    }

    /**
     * When keepContent is true, only isRefreshing is set and the current rows stay visible. When
     * false, both lists are cleared, loading is shown and any earlier error is cleared before
     * fetching.
     */
    fun reload(keepContent: Boolean) {
        if (keepContent) updateState { copy(isRefreshing = true) }
        else {
            notifications = emptyList()
            updateState { copy(isLoading = true, isError = false, notifications = emptyList()) }
        }

        viewModelScope.launch(exceptionHandler) {
            getNotificationsUseCase.getNotifications().let { result ->
                if (result is Result2.Success) {
                    // The raw list is replaced together with the mapped rows so that later click
                    // positions line up.
                    notifications = result.value
                    updateState { copy(isLoading = false, isRefreshing = false, isError = false, notifications = result.value.map(::toItem)) }
                } else {
                    notifications = emptyList()
                    updateState { copy(isLoading = false, isRefreshing = false, isError = true) }
                }
            }
        }
    }

    /** A row of the list: both numbers shown with a leading "+", unread when not read. */
    private fun toItem(notification: Notification) = NotificationItemUiState(
        PhoneNumberUtils.formatNumber("+" + notification.myPhone), PhoneNumberUtils.formatNumber("+" + notification.number),
        notification.date, notification.countryCode, notification.isSms, !notification.isRead
    )

    /**
     * Passed to each launch, so an exception in the load or click coroutine is logged at debug
     * level instead of propagating.
     */
    private class ExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
        }
    }
}
