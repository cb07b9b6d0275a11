/*
 * Navigation actions the user header can trigger, on top of NavControllerHolder.
 */
package com.velrato.widget.user_header.presentation

import com.velrato.lib_android_base.navigation.NavControllerHolder

interface UserHeaderNavigator : NavControllerHolder {

    fun navigateBack()

    fun navigateToSecondPhone()

    /** The header icon (with the unread count): the notifications inbox, as the header's OnNotificationsClick opens it. */
    fun openNotifications()

    /** The user-status dialog, by its route, as the header's OnUserStatusClick opens it. */
    fun openUserStatus()

}
