/*
 * Closed set of screens that can host the user header.
 */
package com.velrato.widget.user_header.domain

sealed class UserHeaderParentScreen {

    data object MobileData : UserHeaderParentScreen()

    data object SecondPhone : UserHeaderParentScreen()
}
