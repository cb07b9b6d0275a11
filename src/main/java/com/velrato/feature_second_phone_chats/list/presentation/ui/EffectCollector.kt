/*
 * Turns each effect from the flow into a callback; ShowError passes its message to onShowError.
 */
package com.velrato.feature_second_phone_chats.list.presentation.ui

import com.velrato.feature_second_phone_chats.list.presentation.ChatsListEffect
import kotlinx.coroutines.flow.FlowCollector

internal class EffectCollector(
    private val onShowError: (String) -> Unit
) : FlowCollector<ChatsListEffect> {
    override suspend fun emit(value: ChatsListEffect) {
        // This when covers a sealed type, so any new effect needs a branch here.
        when (value) {
            is ChatsListEffect.ShowError -> onShowError(value.message)
        }
    }
}
