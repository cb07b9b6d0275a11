/*
 * Feeds each chat view state from the flow into OnBindLaunchTwoCollector, which applies it to this
 * fragment, inside the lifecycle owner's repeatOnLifecycle block.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.ui.screens.chat.states.ChatViewState
import kotlinx.coroutines.flow.Flow

suspend fun HcChatFragment.onBindLaunchTwo(
    lifecycleOwner: LifecycleOwner,
    chatStateFlow: Flow<ChatViewState>
) = with(lifecycleOwner) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        chatStateFlow.collect(OnBindLaunchTwoCollector(this@onBindLaunchTwo))
    }
}
