/*
 * Collects a status flow only while the owner is at least STARTED, restarting with a new collector
 * after each restart.
 */
package com.synevik.library.ui.screens.chat.chat

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun LifecycleOwner.collectStatusFlow(
    flow: Flow<String?>,
    fragment: HcChatFragment
) {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect(HcChatFragmentStatusCollector(fragment))
    }
}
