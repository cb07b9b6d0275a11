/*
 * Shows each status from the typing handler in the typing-status view, which the Boolean collector
 * also writes to.
 */
package com.synevik.library.ui.screens.chat.chat

import android.text.SpannableString
import com.synevik.library.utils.text.TypingHandler

class HcChatFragmentTypingStatusListener(
    private val fragment: HcChatFragment
) : TypingHandler.Listener {

    override fun onStatusChanged(status: SpannableString) {
        fragment.binding!!.typingStatus.setStatus(status)
    }
}
