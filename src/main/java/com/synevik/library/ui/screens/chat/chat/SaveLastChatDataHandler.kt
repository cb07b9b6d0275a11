/*
 * Persists the last chat id, possibly null, together with its bot flag.
 */
package com.synevik.library.ui.screens.chat.chat

private suspend fun HcChatViewModel.saveLastChatDataHandler(chatId: Int?, isBotChat: Boolean) {
    saveLastChatIdUseCase.save(chatId, isBotChat)
}
