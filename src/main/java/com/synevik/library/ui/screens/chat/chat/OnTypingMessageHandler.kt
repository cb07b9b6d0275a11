/*
 * Maps the typing customer to a UI user and emits a SOMEONE_TYPING state carrying that user on the
 * user state flow, for observers of the chat.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.models.remote.chats.chat_list_item.NCustomer
import com.synevik.library.ui.models.chat.UserState
import com.synevik.library.ui.models.chat.UserStateData

internal suspend fun HcChatViewModel.onTypingMessageHandler(customer: NCustomer) {
    val user = customerMapper.map(customer)
    val stateData = UserStateData()
    stateData.state = UserState.SOMEONE_TYPING
    stateData.user = user
    userStateFlow.emit(stateData)
}
