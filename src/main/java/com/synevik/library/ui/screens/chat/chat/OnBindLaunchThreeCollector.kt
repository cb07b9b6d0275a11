/*
 * Applies each chat-list state to this fragment's toolbar. The home button shows when the options
 * enable the back button or the view type is not CHAT_ONLY, and the badge number shows the unread
 * dialog count.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.core.options.chat.HcChatViewType
import com.synevik.library.repository.models.state.ChatsStateModel
import kotlinx.coroutines.flow.FlowCollector

class OnBindLaunchThreeCollector(
    private val fragment: HcChatFragment
) : FlowCollector<ChatsStateModel> {

    override suspend fun emit(value: ChatsStateModel) {
        with(fragment) {
            _binding!!.apply {
                val config = viewModel().optionsRepository.getOptions()
                toolbar.apply {
                    isHomeButtonVisible = config.isShowBackButton || config.viewType != HcChatViewType.CHAT_ONLY
                }
            }

            _binding!!.apply {
                toolbar.number = value.unreadDialogs
            }
        }
    }
}
