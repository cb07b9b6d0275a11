package com.velrato.app

import android.content.Intent
import com.appsflyer.deeplink.DeepLinkResult
import mvi.UiAction

/**
 * Sealed, so an exhaustive when over these actions fails to compile when a new event is added.
 */
sealed interface AppEvent2 : UiAction {
    data class OnAppsFlyerDeepLink(val result: DeepLinkResult) : AppEvent2
    data class OnAppDeepLink(val intent: Intent) : AppEvent2

    data class OnPendingNavigation(val nav: MainNavigation.Open) : AppEvent2

    data object OnStart : AppEvent2
    /** The app left the foreground (the launcher stopped, not for a configuration change). */
    data object OnStop : AppEvent2
    data object OnLeftSplash : AppEvent2
    data object OnFullScreenPermissionDismissed: AppEvent2
    data object OnFullScreenPermissionAllowClick: AppEvent2
}
