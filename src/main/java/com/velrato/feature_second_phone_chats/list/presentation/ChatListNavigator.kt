/*
 * Declares how the chat list screen opens a single chat, on top of the navigation holder it
 * extends.
 */
package com.velrato.feature_second_phone_chats.list.presentation

import com.velrato.feature_second_phone_chats.common.domain.Chat
import com.velrato.lib_android_base.navigation.NavControllerHolder

interface ChatListNavigator : NavControllerHolder {
    fun openChat(chat: Chat)
}
