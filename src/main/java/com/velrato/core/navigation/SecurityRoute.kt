/*
 * Declares the security destinations as a nested sealed hierarchy, so a when over SecurityRoute
 * can be exhaustive. Each one has a fixed default requestKey.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

sealed interface SecurityRoute : Route {
    @Parcelize
    data class SetPin(override val requestKey: String = "security_set_pin") : SecurityRoute

    @Parcelize
    data class SecuritySettings(override val requestKey: String = "security_security_settings") : SecurityRoute

    /**
     * Unlock() and Unlock(true) share the default key, yet as data classes they are not equal.
     */
    @Parcelize
    data class Unlock(
        val shouldClearPin: Boolean = false,
        override val requestKey: String = "security_unlock",
    ) : SecurityRoute

    @Parcelize
    data class LockScreen(override val requestKey: String = "security_lock_screen") : SecurityRoute
}
