/*
 * Routes one-shot chat detail effects to UI callbacks: every emitted effect reads the lifecycle
 * owner's current state, an image open is dropped unless the owner is resumed, and an error
 * message is forwarded in any state.
 */
package com.velrato.feature_second_phone_chats.details.presentation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.velrato.feature_second_phone_chats.details.presentation.ChatDetailsEffect
import kotlinx.coroutines.flow.FlowCollector

internal class ChatDetailsEffectCollector(
    private val lifecycleOwner: LifecycleOwner,
    private val onOpenImage: (String) -> Unit,
    private val onShowError: (String) -> Unit,
) : FlowCollector<ChatDetailsEffect> {
    override suspend fun emit(value: ChatDetailsEffect) {
        // The state is read per effect, so a pause between two emissions is seen.
        val isResumed = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        when (value) {
            is ChatDetailsEffect.OpenImage -> if (isResumed) onOpenImage(value.url)
            is ChatDetailsEffect.ShowError -> onShowError(value.message)
        }
    }
}
