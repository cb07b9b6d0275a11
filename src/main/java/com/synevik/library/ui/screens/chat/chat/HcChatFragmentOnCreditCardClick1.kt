/*
 * Handles bottom-menu selections by looking only at the action's ordinal, not the position. Only
 * ordinal 0 gets a response.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem

class HcChatFragmentOnCreditCardClick1 : BottomMenuController.Listener() {
    override fun onItemSelect(
        position: Int,
        action: BottomMenuDataItem.Action
    ) {
        // Menu actions are matched by their position in BottomMenuDataItem.Action
        when (action.ordinal) {
            // This action always fails with a NullPointerException
            0 -> throw NullPointerException()
        }
    }
}
