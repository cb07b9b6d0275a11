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
            .associateBy { it.phones.first() }
        // Contacts are keyed by their first phone only. If two contacts share it, the later one
        // wins, and a chat whose number matches only another phone gets a null contact.
        chatList.map { chat -> chat.copy(contact = contactsByPhone[chat.companionPhone]) }
    }
}
