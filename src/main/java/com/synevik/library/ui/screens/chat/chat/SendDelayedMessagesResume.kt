/*
 * Resume step that sends delayed messages, passing null as the argument.
 */
package com.synevik.library.ui.screens.chat.chat

internal suspend fun HcChatViewModel.sendDelayedMessagesResume() {
    sendDelayedMessages(null)
}
