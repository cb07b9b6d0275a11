/*
 * Gson model of the self link's meta, holding the signed team-online and chat-enabled notification
 * entries, each empty by default.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NMeta(
    @field:SerializedName("notify_team_online")
    val notifyTeamOnline: NNotifyTeamOnline = NNotifyTeamOnline(),
    @field:SerializedName("notify_chat_enabled")
    val notifyChatEnabled: NotifyChatEnabled = NotifyChatEnabled()
)
