/*
 * Holds the parcelable support route, optionally flagged as embedded in tabs.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

class SupportRoute {

    //Support system
    @Parcelize
    data class Support(
        val embeddedInTabs: Boolean = false,
        override val requestKey: String = "support"
    ) : Route

}
