/*
 * Navigation targets: open a mapped deeplink, or show the rating prompt.
 */
package com.velrato.app

import app.common.callback.MappedDeeplink

sealed interface MainNavigation {
    data class Open(val deeplink: MappedDeeplink) : MainNavigation
    data object Rating : MainNavigation
}
