/*
 * Carries out a choice from the menu shown for a link in HcChatFragment. It uses the link, the
 * broadcast type and the optional source id it was built with.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.utils.bottom_menu.BottomMenuController
import com.synevik.library.utils.bottom_menu.BottomMenuDataItem
import com.synevik.library.utils.uri.Link

class HcChatFragmentShowLinkMenu1(
    private val fragment: HcChatFragment,
    private val link: Link,
    private val type: MessageModel.Broadcast.Type,
    private val sourceId: Int?
) : BottomMenuController.Listener() {
    override fun onItemSelect(position: Int, action: BottomMenuDataItem.Action) {
        // Menu actions are matched by their position in BottomMenuDataItem.Action
        when (action.ordinal) {
            8 -> {
                // The type and sourceId matter only for opening the link; copying needs only the
                // URL.
                fragment.openLink(link, type, sourceId)
            }
            0 -> {
                fragment.copyToClipboard(link.url)
            }
        }
    }
}
