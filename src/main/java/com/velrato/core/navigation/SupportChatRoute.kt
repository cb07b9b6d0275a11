/*
 * Support chat destination with an optional threadId that defaults to null, plus a fixed default
 * requestKey.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

object SupportChatRoute {
    @Parcelize
    data class SupportChat(
        val threadId: String? = null,
        override val requestKey: String = "support_chat_support_chat",
    ) : Route
}
