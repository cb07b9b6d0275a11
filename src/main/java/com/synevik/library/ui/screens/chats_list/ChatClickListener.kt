/*
 * Opens the tapped chat through the fragment's Listener with the row's settings, then asks the
 * view model to treat the chat as read. Taps that come within 1000 ms of the last opened chat are
 * ignored.
 */
package com.synevik.library.ui.screens.chats_list

import com.synevik.library.ui.models.chat.ChatData
import com.synevik.library.ui.screens.chats_list.adapters.ChatsAdapter

internal class ChatClickListener(
    private val fragment: HcChatsListFragment
) : ChatsAdapter.Listener {

    override fun onChatClick(item: ChatData) {
        // Ignore clicks that come within a second of the previous one
        if (fragment.lastClickTime > System.currentTimeMillis() - 1000) {
            return
        }
        fragment.listener?.openChat(
            chatId = item.id,
            tags = item.tags,
            showAutoMessages = item.showAutoMessages,
            isBot = item.isBot,
            isBackButtonEnabled = true,
            toolbarCloseButtonEnabled = item.toolbarCloseButtonEnabled,
            customerChatsSize = fragment.viewModel.chatsCount - 1
        )
        fragment.viewModel.emulateReadChat(item.id)
        // Recorded only after a chat actually opens, so dropped taps do not extend the window.
        fragment.lastClickTime = System.currentTimeMillis()
    }
}
