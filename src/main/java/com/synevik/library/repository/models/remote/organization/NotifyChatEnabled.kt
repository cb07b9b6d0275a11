/*
 * Gson model of the chat-enabled notification entry, shaped like NNotifyTeamOnline: event id,
 * validUntil and signature.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NotifyChatEnabled(
    @field:SerializedName("event_id")
    val eventId: String = "",
    @field:SerializedName("valid_until")
    val validUntil: Int = 0,
    @field:SerializedName("signature")
    val signature: String = ""
)
