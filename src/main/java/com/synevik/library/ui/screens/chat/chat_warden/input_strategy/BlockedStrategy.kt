/*
 * Keeps the input hidden. The base reset cancels typing and sets the hint, and the input view is
 * then hidden; answers still go through the base handling.
 */
package com.synevik.library.ui.screens.chat.chat_warden.input_strategy

import com.synevik.library.ui.screens.chat.chat_warden.ChatWarden
import com.synevik.library.ui.screens.chat.chat_warden.ChatWardenState

internal class BlockedStrategy(warden: ChatWarden, state: ChatWardenState) : InputStrategy(warden, state) {

    override fun resetInput() {
        super.resetInput()
        hideInput()
    }
}
