/*
 * Turns an agent presence socket event into a UserStateData, online or offline, and emits it on
 * userStateFlow. The event's lastSeen is kept in both cases.
 */
package com.synevik.library.ui.screens.chat.chat

import com.synevik.library.repository.models.socket.new_api.onliner.SUserChanged
import com.synevik.library.ui.models.chat.UserState
import com.synevik.library.ui.models.chat.UserStateData

internal suspend fun HcChatViewModel.onAgentOnline(data: SUserChanged) {
    val state = if (data.isOnline) {
        UserStateData(UserState.ONLINE, lastSeen = data.lastSeen)
    } else {
        UserStateData(UserState.OFFLINE, lastSeen = data.lastSeen)
    }

    userStateFlow.emit(state)
}
