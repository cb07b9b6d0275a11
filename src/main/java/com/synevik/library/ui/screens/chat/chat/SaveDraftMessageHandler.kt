/*
 * Stores the given draft text under the currently open chat's id.
 */
package com.synevik.library.ui.screens.chat.chat

private suspend fun HcChatViewModel.saveDraftMessageHandler(message: String) {
    val chatId = currentChatId
    saveDraftMessageUseCase.save(chatId, message)
}
