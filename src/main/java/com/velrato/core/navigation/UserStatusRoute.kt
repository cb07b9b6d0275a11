/*
 * Parcelable user status progress route carrying nothing beyond its defaulted request key.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

class UserStatusRoute {

    @Parcelize
    data class UserStatusProgress(
        override val requestKey: String = "user_status_user_status_progress"
    ) : Route

}
