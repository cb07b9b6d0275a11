/*
 * Types of the second-phone home screen: the tabs of its bottom bar, in display order.
 */
package com.velrato.feature.second_phone.internal.ui.home

object SecondPhoneHomeScreenContract {
    enum class SpHomeTab {
        History,
        Keyboard,
        Contacts,
        Messages,
        Settings
    }
}
