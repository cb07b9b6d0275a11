/*
 * Runs the typing loop inside repeatOnLifecycle with STARTED as the target state; run suspends
 * the caller, and each start of the block builds a new loop over the same flow.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class ChatWardenTypingLauncher(
    private val owner: LifecycleOwner,
    private val flow: Flow<Any?>,
    private val warden: ChatWarden,
) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            ChatWardenTypingLoop(flow, warden).run()
        }
    }
}
