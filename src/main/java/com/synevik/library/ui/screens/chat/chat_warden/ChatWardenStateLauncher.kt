/*
 * Started from ChatWarden's init, runs the state loop inside repeatOnLifecycle with DESTROYED as
 * the target state; run suspends its coroutine, and each start of the block builds a fresh loop
 * over the same flow.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

internal class ChatWardenStateLauncher(
    private val owner: LifecycleOwner,
    private val flow: Flow<ChatWardenState>,
    private val warden: ChatWarden,
) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.DESTROYED) {
            ChatWardenStateLoop(flow, warden).run()
        }
    }
}
