/*
 * Runs HcChatFragmentOnBindFlowLaunch9Block, which gets the flow and the fragment, inside
 * repeatOnLifecycle on the owner, with STARTED as the state. The call suspends while this runs.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class HcChatFragmentOnBindFlowLaunch9(
    private val owner: LifecycleOwner,
    private val flow: Flow<*>,
    private val fragment: HcChatFragment
) {
    suspend operator fun invoke() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            HcChatFragmentOnBindFlowLaunch9Block(flow, fragment)()
        }
    }
}
