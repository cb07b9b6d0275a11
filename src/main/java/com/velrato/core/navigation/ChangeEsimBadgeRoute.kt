/*
 * Declares one parcelable destination that takes an icc and a caller-supplied request key.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

object ChangeEsimBadgeRoute {

    @Parcelize
    data class ChangeEsimBadge(
        val icc: String,
        override val requestKey: String
    ) : Route
}
