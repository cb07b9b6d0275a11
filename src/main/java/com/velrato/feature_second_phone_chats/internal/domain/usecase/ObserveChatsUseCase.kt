package com.velrato.feature_second_phone_chats.internal.domain.usecase

import app.chat.ChatEntry
import app.usecase.ContactsSnapshotUseCase
import app.usecase.UseCase2
import app.usecase.invoke
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import payment.remote.PaymentApi

class ObserveChatsUseCase(
    private val repository: PaymentApi,
    private val getAllContactsUseCase: ContactsSnapshotUseCase,
) : UseCase2<String, Flow<List<ChatEntry>>> {

    /**
     * If the contacts source fails, an empty list is used instead, so chats still arrive without
     * contacts. distinctUntilChanged skips emissions when the filtered chat list has not changed.
     */
    override fun invoke(param: String): Flow<List<ChatEntry>> = combine(
        repository.getEventFlow()
            .map { chats -> chats[param].orEmpty() }
            .distinctUntilChanged(),
        getAllContactsUseCase().catch { emit(emptyList()) }
    ) { chatList, allContacts ->
        val contactsByPhone = allContacts.orEmpty()
            .filter { it.phones.isNotEmpty() }
            .flatMap { contact -> contact.phones.map { phone -> phone to contact } }
            .distinctBy { it.first }
            .toMap()
        // Contacts are keyed by each of their phones. If two contacts share a phone, the earlier
        // one wins, and a chat whose number matches no phone gets a null contact.
        chatList.map { chat -> chat.copy(contact = contactsByPhone[chat.companionPhone]) }
    }
}
