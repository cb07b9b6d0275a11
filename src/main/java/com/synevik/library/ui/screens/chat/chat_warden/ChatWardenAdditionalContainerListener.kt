/*
 * Handles a rating picked in the additional container: the score goes to the view model, then the
 * rating is hidden.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer

internal class ChatWardenAdditionalContainerListener(
    private val warden: ChatWarden,
) : AdditionalChatContainer.Listener {
    override fun onRate(rate: Int) {
        warden.viewModel.rateChat(rate)
        // requested = false clears the rating, so the 3 has no effect here.
        warden.showRating(3, false, false)
    }
}
