/*
 * Immutable snapshot of the chat conditions that an input strategy is built from. Every field
 * except the rating has a default, so an empty constructor call gives a valid state: unlocked, no
 * bot step, no attachments and the team offline.
 */
package com.synevik.library.ui.screens.chat.chat_warden

import com.synevik.library.ui.models.messages.MessageModel
import com.synevik.library.ui.screens.chats_list.ChatCreationAllowedState

internal data class ChatWardenState(
    val chatLock: HcChatLock? = null,
    val botParameters: MessageModel.BotParameters? = null,
    val botAgent: Int? = null,
    val rating: Rating? = null,
    val isAttachmentsEnabled: Boolean = false,
    val chatCreationAllowedState: ChatCreationAllowedState = ChatCreationAllowedState.Unknown,
    val isTeamOnline: Boolean = false,
) {

    /**
     * ratingType and isInverted have no defaults, so only isVisible may be left out.
     */
    data class Rating(val isVisible: Boolean = true, val ratingType: Int, val isInverted: Boolean)
}
