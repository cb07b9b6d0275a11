/*
 * Declares the user header's inputs: one carries the parent screen, the other three are plain
 * click events.
 */
package com.velrato.core.user_header.presentation

import app.sim.PhoneSource
import mvi.UiAction

sealed interface UserHeaderAction : UiAction {
    data class OnParentScreenChanged(val parentScreen: PhoneSource) : UserHeaderAction
    data object OnSignInClick : UserHeaderAction
    data object OnNotificationsClick : UserHeaderAction
    data object OnUserStatusClick : UserHeaderAction
}
