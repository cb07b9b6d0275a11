/*
 * Loads one phone's chats from the network, turns each so that phone is its own side, attaches
 * matching contacts and caches the list, while chatsFlow relays repository updates. Work runs on
 * the IO dispatcher; any exception is logged and returned as a failed OperationResult rather than
 * thrown.
 */
package com.velrato.feature_second_phone_chats.common.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone_contacts.domain.ContactsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetChatsUseCase(
    private val chatsRepository: ChatsRepository,
    private val chatsNetworkService: ChatsNetworkService,
    private val contactsRepository: ContactsRepository,
) {
    val chatsFlow: Flow<Pair<String, List<Chat>>> = chatsRepository.observeChats()

    suspend fun loadChats(phone: String): OperationResult<List<Chat>> {
        return try {
            withContext(Dispatchers.IO) {
                // Keeps chats with the phone on either side; e.g. for phone B, myPhone=A,
                // companionPhone=B becomes myPhone=B, companionPhone=A.
                val chats = chatsNetworkService.fetchChats()
                    .filter { it.myPhone == phone || it.companionPhone == phone }
                    .onEach { chat ->
                        // Make the requested phone always the chat's own side
                        if (chat.companionPhone == phone) {
                            val companionPhone = chat.myPhone
                            chat.myPhone = phone
                            chat.companionPhone = companionPhone
                        }
                    }

                val contacts = contactsRepository.getAllContacts()
                chats.forEach {  chat ->
                    contacts.find {
                        it.phones.contains(chat.companionPhone)
                    }?.let {
                        chat.contact = it
                    }
                }

                chatsRepository.saveChats(phone, ArrayList(chats))
                OperationResult.ResultSuccess(chats)
            }
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.fromException(e)
        }
    }
}
