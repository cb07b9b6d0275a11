/*
 * Collects a message-list flow only while the owner is at least STARTED, feeding each list to the
 * fragment's adapter through a collector.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.synevik.library.ui.models.messages.MessageModel
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.collectMessagesFlow(
    flow: Flow<List<MessageModel>>,
    fragment: HcChatFragment
) {
    // repeatOnLifecycle cancels the block on stop and reruns it on start, so a fresh collector is
    // made each time.
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(HcChatFragmentMessagesCollector(fragment))
    }
}
