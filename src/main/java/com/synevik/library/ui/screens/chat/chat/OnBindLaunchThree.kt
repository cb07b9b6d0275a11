/*
 * Forwards chat-list state models to OnBindLaunchThreeCollector, which refreshes this fragment's
 * toolbar. Collection runs in the lifecycle owner's repeatOnLifecycle scope, and `with` makes the
 * owner the receiver.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.repository.models.state.ChatsStateModel
import kotlinx.coroutines.flow.Flow

suspend fun HcChatFragment.onBindLaunchThree(
    lifecycleOwner: LifecycleOwner,
    chatStateFlow: Flow<ChatsStateModel>
) = with(lifecycleOwner) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        chatStateFlow.collect(OnBindLaunchThreeCollector(this@onBindLaunchThree))
    }
}
