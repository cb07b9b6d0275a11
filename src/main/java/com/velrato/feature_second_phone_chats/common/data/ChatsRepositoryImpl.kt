/*
 * Keeps an in-memory cache of chat lists keyed by the user's own phone number and broadcasts
 * changes through a shared flow. saveChats replaces a number's whole list. removeChat and
 * addMessage edit the cached list, then emit the number with its current list on the app
 * coroutine scope, so collectors of observeChats see each change. The flow is built with no
 * replay, so collectors only receive emissions made after they subscribe.
 */
package com.velrato.feature_second_phone_chats.common.data

import com.velrato.core_resources.formatRelativeTime
import com.velrato.feature_second_phone_chats.common.domain.Chat
import com.velrato.feature_second_phone_chats.common.domain.ChatsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class ChatsRepositoryImpl(
    private val appCoroutineScope: CoroutineScope
): ChatsRepository {

    private val chatsByNumber = mutableMapOf<String, List<Chat>>()
    private val chatsFlow = MutableSharedFlow<Pair<String, List<Chat>>>()

    override fun getChats(number: String): List<Chat> {
        return chatsByNumber[number].orEmpty()
    }

    override fun saveChats(number: String, chats: ArrayList<Chat>) {
        chatsByNumber[number] = chats
    }

    override fun observeChats(): MutableSharedFlow<Pair<String, List<Chat>>> {
        return chatsFlow
    }

    override fun removeChat(fromPhone: String, toPhone: String) {
        // Nothing is removed or emitted when no list is cached for fromPhone.
        val chats = chatsByNumber[fromPhone] ?: return

        val mutChats = chats.toMutableList()
        // Every chat matching the pair is removed, so duplicates all go.
        mutChats.removeAll { it.myPhone == fromPhone && it.companionPhone == toPhone }

        chatsByNumber[fromPhone] = mutChats

        // Emitting happens in a launched coroutine because this method is not suspending. The map
        // is read when the coroutine runs, so it may reflect later edits.
        appCoroutineScope.launch {
            chatsFlow.emit(fromPhone to chatsByNumber[fromPhone].orEmpty())
        }
    }

    override fun addMessage(isIncoming: Boolean, myPhone: String, companionPhone: String, lastMsg: String, lastMsgDate: String) {
        val existingChat = if (chatsByNumber[myPhone]?.find { it.myPhone == myPhone && it.companionPhone == companionPhone } != null) {
            chatsByNumber[myPhone]?.find { it.myPhone == myPhone && it.companionPhone == companionPhone }
        } else {
            null
        }

        val newChats = mutableListOf<Chat>().apply {
            addAll(chatsByNumber[myPhone].orEmpty())
        }

        // An existing Chat is changed in place, so the cached list needs no replacement. Only a
        // new chat causes the map entry to be rewritten.
        if (existingChat != null) {
            existingChat.lastMsg = lastMsg
            existingChat.lastMsgDate = lastMsgDate.formatRelativeTime()
            existingChat.isIncoming = isIncoming
            // Outgoing messages are marked read and incoming ones unread, matching the new-chat
            // branch below.
            existingChat.isRead = !isIncoming
        } else {
            newChats.add(
                Chat(
                    id = 0,
                    companionPhone = companionPhone,
                    myPhone = myPhone,
                    isIncoming = isIncoming,
                    isRead = !isIncoming,
                    lastMsg = lastMsg,
                    lastMsgDate = lastMsgDate.formatRelativeTime(),
                    null
                )
            )

            chatsByNumber[myPhone] = newChats
        }

        appCoroutineScope.launch {
            chatsFlow.emit(myPhone to chatsByNumber[myPhone].orEmpty())
        }
    }
}
