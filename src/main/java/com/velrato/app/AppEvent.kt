package com.velrato.app

import android.content.Intent
import com.appsflyer.deeplink.DeepLinkResult
import mvi.UiAction

/**
 * Sealed, so an exhaustive when over these actions fails to compile when a new event is added.
 */
sealed interface AppEvent : UiAction {
    data class OnAppsFlyerDeepLink(val result: DeepLinkResult) : AppEvent
    data class OnAppDeepLink(val intent: Intent) : AppEvent

    data class OnPendingNavigation(val nav: MainNavigation.Open) : AppEvent

    data object OnStart : AppEvent
    /** The app left the foreground (the launcher stopped, not for a configuration change). */
    data object OnStop : AppEvent
    data object OnLeftSplash : AppEvent
    data object OnFullScreenPermissionDismissed: AppEvent
    data object OnFullScreenPermissionAllowClick: AppEvent
}
