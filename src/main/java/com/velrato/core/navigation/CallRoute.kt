/*
 * Declares call destinations as parcelable data classes; the active call has a default request
 * key, while an outgoing call needs one supplied.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

object CallRoute {

    @Parcelize
    data class ActiveCall(
        override val requestKey: String = "call_active_call"
    ) : Route

    @Parcelize
    data class OutgoingCall(
        val userNumber: String,
        val numberToCall: String,
        override val requestKey: String
    ) : Route
}
