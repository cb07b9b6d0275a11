/*
 * Private resume step that only requests the welcome form again.
 */
package com.synevik.library.ui.screens.chat.chat

private suspend fun HcChatViewModel.requestWelcomeFormResume() {
    requestWelcomeForm()
}
