/*
 * Holds one pending navigation request and delivers it only when the host is resumed, ready and
 * not awaiting unlock. Callers set pendingDeeplink and the two flags, then call
 * dispatchPendingDeeplink. A rating request goes to onRating, URL and support-chat routes go to
 * their own callbacks, and any other route goes to the navigator. onReleased runs after each
 * delivery.
 */
package com.velrato.app

import app.common.callback.ResultCallback
import com.velrato.core.navigation.ExternalRoute
import com.velrato.core.navigation.SupportChatRoute

internal class DeeplinkDispatcher(
    private val navigator: ResultCallback,
    private val isUnlockRequired: () -> Boolean,
    private val onRating: () -> Unit,
    private val onOpenUrl: (String) -> Unit,
    private val onOpenSupportChat: (String?) -> Unit,
    private val onReleased: () -> Unit,
) {
    var pendingDeeplink: MainNavigation? = null
    var resumed = false
    var ready = false

    // Guards against re-entrant dispatch triggered from the callbacks.
    private var dispatching = false

    fun dispatchPendingDeeplink() {
        if (!resumed || !ready || isUnlockRequired() || dispatching) return
        val pending = pendingDeeplink ?: return

        dispatching = true
        // The request is cleared before the callbacks run, so a nested call finds nothing to
        // deliver. A callback that throws drops the request instead of leaving it to be retried.
        pendingDeeplink = null
        try {
            when (pending) {
                MainNavigation.Rating -> onRating()
                is MainNavigation.Open -> {
                    val mapped = pending.deeplink
                    val route = mapped.route
                    when {
                        route is ExternalRoute.Url -> onOpenUrl(route.url)
                        route is SupportChatRoute.SupportChat -> onOpenSupportChat(route.threadId)
                        else -> navigator.onResult(mapped)
                    }
                }
            }
            // onReleased is skipped when a callback throws, but the finally block still resets the
            // guard.
            onReleased()
        } finally {
            dispatching = false
        }
    }
}
