/*
 * Forwards each status string, null included, to the fragment's showStatus.
 */
package com.synevik.library.ui.screens.chat.chat

import kotlinx.coroutines.flow.FlowCollector

class HcChatFragmentStatusCollector(
    private val fragment: HcChatFragment
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        fragment.showStatus(value)
    }
}
