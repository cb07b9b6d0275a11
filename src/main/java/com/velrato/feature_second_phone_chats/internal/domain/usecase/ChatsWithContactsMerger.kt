package com.velrato.feature_second_phone_chats.internal.domain.usecase

import app.chat.ChatEntry
import app.model3.SpContact

class ChatsWithContactsMerger() {
    // Attaches to each chat the first contact whose phones include the chat's companion phone.
    operator fun invoke(chats: List<ChatEntry>, contacts: List<SpContact>) =
        chats.map { chat ->
            val contact = contacts.firstOrNull { contact -> contact.phones.contains(chat.companionPhone) }
            // A chat with no matching phone gets a null contact, replacing any contact it already
            // held.
            chat.copy(
                contact = contact
            )
        }
}
