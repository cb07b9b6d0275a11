/*
 * Shows a rating prompt in the chat input area when the chat state holds a rating, and hides it
 * again when typing is cancelled. Both methods drive the shared warden: they cancel its job and
 * set its additional-container state. resetInput runs the base reset before it reads
 * chatState.rating.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import android.view.View
import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState
import com.synevik.library.utils.extensions.hideKeyboard
import com.synevik.library.utils.views.additional_chat_container.AdditionalChatContainer

internal class RatingStrategy(
    warden: ChatWarden,
    state: ChatWardenState
) : InputStrategy(warden, state) {

    override fun cancelTyping() {
        // The job is cleared after it is cancelled, so the warden is left holding no stale job
        // reference.
        warden.job?.cancel()
        warden.job = null
        warden.setAdditionalState(AdditionalChatContainer.State.HIDDEN)
    }

    override fun resetInput() {
        super.resetInput()

        val rating = chatState.rating
        if (rating == null) {
            logger.logDebug("ChatWarden", "Rating is null")
            // With no rating, the container state set by earlier calls is left as it was.
            return
        }
        val isChatClosed = rating.isInverted
        context.hideKeyboard(null)
        binding.viewDivider.visibility = View.GONE

        // Only ratingType 3 maps to the RATING_3 states; any other value, such as 5 or 0, falls
        // back to RATING_5.
        val ratingState = when(rating.ratingType) {
            3 -> if (isChatClosed) AdditionalChatContainer.State.RATING_3_INVERTED else AdditionalChatContainer.State.RATING_3
            else -> if (isChatClosed) AdditionalChatContainer.State.RATING_5_INVERTED else AdditionalChatContainer.State.RATING_5
        }
        warden.setAdditionalState(ratingState)
    }
}
