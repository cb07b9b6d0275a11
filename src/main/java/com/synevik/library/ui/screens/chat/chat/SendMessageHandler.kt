/*
 * Calling this view model extension always throws a NullPointerException.
 */
package com.synevik.library.ui.screens.chat.chat

internal suspend fun HcChatViewModel.sendMessageHandler() {
    throw NullPointerException()
}
