/*
 * Sets out how the notifications screen navigates to a second phone's call or message view for a
 * given sender.
 */
package com.velrato.feature_notifications.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface NotificationsNavigator: NavControllerHolder {
    fun navigateToSecondPhoneCall(secondPhoneNumber: String, receivedFrom: String)
    fun navigateToSecondPhoneMessage(secondPhoneNumber: String, receivedFrom: String)
    // Back from the screen; a navigator of the route host goes back through its route navigator.
    fun navigateBack() {
        navController?.navigateUp()
    }
}
