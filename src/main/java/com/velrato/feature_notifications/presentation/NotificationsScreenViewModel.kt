package com.velrato.feature_notifications.presentation

import androidx.lifecycle.viewModelScope
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.domain.usecase.secondphone.FindSecondPhoneByNumberUseCase
import com.velrato.feature_notifications.domain.GetNotificationsUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber
import app.model3.Result2
import app.ui3.MviViewModel
import app.nav.result.RouteNavigator
import app.notification.Notification2
import app.notifications3.NotificationsUiState

class NotificationsScreenViewModel(
    private val getNotificationsUseCase: GetNotificationsUseCase,
    private val findSecondPhoneByNumberUseCase: FindSecondPhoneByNumberUseCase,
    private val analyticsManager: AnalyticsManager,
    private val navigator: RouteNavigator,
) : MviViewModel<NotificationsUiState, NotificationsAction, ScreenEffect>(
    NotificationsUiState()
) {
    private val exceptionHandler: ExceptionHandler = ExceptionHandler()
    var notifications: List<Notification2> = emptyList()
        private set


    init {
        // Runs once per view model instance, so configuration changes do not log it again.
        analyticsManager.logEvent("notifications_show")
        reload(false)
    }


    fun handleAction(action: NotificationsAction) {
        when (action) {
            NotificationsAction.OnBackClick -> navigator.navigateUp()

            NotificationsAction.OnRefresh -> reload(true)

            is NotificationsAction.OnNotificationClick -> {
                // Clicks are looked up by position in notifications. An out-of-range position is
                // ignored, and clicks after a full reload starts do nothing.
                notifications.getOrNull(action.position)?.let { notification ->
                    viewModelScope.launch(exceptionHandler) {
                        // If no second phone matches notification.myPhone, the click sends no
                        // effect.
                        val myPhone = findSecondPhoneByNumberUseCase(notification.myPhone)?.phone ?: return@launch
                        if (notification.isSms) {
                            sendEffect(ScreenEffect.OpenChat(myPhone, notification.number))
                        } else {
                            sendEffect(ScreenEffect.StartCall(myPhone, notification.number))
                        }
                    }

                }
            }

            NotificationsAction.OnRetryClick -> reload(false)
        }
    }

    fun reload(keepContent: Boolean) {
        // A refresh keeps the current list shown and clickable while loading.
        if (keepContent) updateState { copy(isRefreshing = true) }
        else {
            notifications = emptyList()
            updateState { copy(isLoading = true, hasError = false, content = emptyList()) }
        }

        // Both outcomes clear isLoading and isRefreshing; on failure the list of clickable
        // notifications is emptied.
        viewModelScope.launch(exceptionHandler) {
            getNotificationsUseCase.getNotifications().let { r ->
                if (r is Result2.Success) {
                    notifications = r.value
                    updateState { copy(isLoading = false, isRefreshing = false, content = r.value) }
                } else {
                    notifications = emptyList()
                    updateState { copy(isLoading = false, isRefreshing = false, hasError = true) }
                }
            }
        }
    }

    /**
     * Keyed as CoroutineExceptionHandler, so launch uses it; exceptions are only logged, and state
     * is not updated.
     */
    private class ExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.d(exception)
        }
    }
}
