/*
 * Handles choices from HcChatFragment's chat menu. One action asks the user to confirm through a
 * two-button ChoiceDialog that uses the fragment's theme controller. Another opens the debug menu
 * on the fragment's chatWarden. Every other action is ignored.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.dialog.ChoiceDialog

class HcChatFragmentShowChatMenu1(
    private val fragment: HcChatFragment
) : BottomMenuController.Listener() {
    override fun onItemSelect(
        position: Int,
        action: BottomMenuDataItem.Action
    ) {
        // Menu actions are matched by their position in BottomMenuDataItem.Action
        when (action.ordinal) {
            16 -> {
                val context = fragment.context
                val themeController = fragment.themeController
                // The callback is built before the context check, so it is created even when no
                // dialog is shown.
                val callback = ChatMenuCallback(fragment, 0)
                // A fragment that is not attached to a host has no context, and then this choice
                // does nothing.
                if (context != null) {
                    // The title, message and both button labels all come from string resources of
                    // the current context.
                    val title = context.getString(2132083681)
                    val message = context.getString(2132083679)
                    val positive = context.getString(2132083680)
                    val negative = context.getString(2132083678)
                    ChoiceDialog(context, title, message, themeController, positive, negative, callback).show()
                }
            }
            19 -> {
                fragment.chatWarden.showDebugMenu()
            }
        }
    }
}
