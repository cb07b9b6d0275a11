/*
 * Writes every string emitted by the flow into the chat screen's title text, so the title shows
 * the most recent value while collection runs inside repeatOnLifecycle on the owner.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

/**
 * Collects title text updates while the owner's lifecycle allows it and shows them in the chat screen.
 */
class BindFlowLaunch6(
    private val owner: LifecycleOwner,
    private val flow: Flow<String>,
    private val fragment: HcChatFragment
) {

    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { text ->
                fragment._binding!!.titleText.text = text
            }
        }
    }
}
