/*
 * Collects message-created notifications inside the lifecycle owner's repeatOnLifecycle block and
 * hands each item to a collector bound to this fragment.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun HcChatFragment.onBindLaunchEleven(
    lifecycleOwner: LifecycleOwner,
    notificationsFlow: Flow<MessageCreatedResult>
) = with(lifecycleOwner) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        notificationsFlow.collect(OnBindLaunchElevenCollector(this@onBindLaunchEleven))
    }
}
