/*
 * Opens a chat's details screen from the chat list, using the controller set through
 * setNavController.
 */
package com.velrato.navigation

import androidx.navigation.NavController
import com.velrato.feature_second_phone_chats.common.domain.Chat
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsFragmentArgs
import com.velrato.feature_second_phone_chats.list.presentation.ChatListNavigator

class ChatListNavigatorImpl: ChatListNavigator {
    private var _navController: NavController? = null
    override val navController: NavController?
        get() = _navController

    override fun setNavController(navController: NavController?) {
        _navController = navController
    }

    /**
     * Passes the chat's own phone, then the companion phone, then its contact;
     * ContactDetailsNavigatorImpl.showNotice uses this same order. Navigation is skipped while no
     * controller is set.
     */
    override fun openChat(chat: Chat) {
        _navController?.let {
            val action = ChatDetailsFragmentArgs(
                chat.myPhone,
                chat.companionPhone,
                chat.contact
            )
            it.navigate(R.id.action_to_chatDetailsFragment, action.toBundle())
        }
    }
}
