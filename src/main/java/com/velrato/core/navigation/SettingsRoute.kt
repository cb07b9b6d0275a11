/*
 * A single settings destination. embeddedInTabs defaults to false, and requestKey defaults to a
 * fixed string.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

object SettingsRoute {
    @Parcelize
    data class Settings(
        val embeddedInTabs: Boolean = false,
        override val requestKey: String = "settings",
    ) : Route
}
