/*
 * Declares local chat storage keyed by the user's phone, with a shared flow emitting
 * phone-and-chats pairs to observers, plus chat removal and message insertion.
 */
package com.velrato.feature_second_phone_chats.common.domain

import kotlinx.coroutines.flow.MutableSharedFlow

interface ChatsRepository {
    fun saveChats(phone: String, chats: ArrayList<Chat>)
    fun getChats(phone: String): List<Chat>
    fun observeChats(): MutableSharedFlow<Pair<String, List<Chat>>>
    fun removeChat(fromPhone: String, toPhone: String)
    fun addMessage(isIncoming: Boolean, myPhone: String, companionPhone: String, lastMsg: String, lastMsgDate: String)
}
