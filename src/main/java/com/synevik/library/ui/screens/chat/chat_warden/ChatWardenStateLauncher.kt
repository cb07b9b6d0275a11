/*
 * Started from ChatWarden's init, runs the state loop inside repeatOnLifecycle with CREATED as
 * the target state, so it collects from creation until the owner is destroyed and a stop and start
 * do not re-apply the current state; run suspends its coroutine.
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
        owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ChatWardenStateLoop(flow, warden).run()
        }
    }
}
