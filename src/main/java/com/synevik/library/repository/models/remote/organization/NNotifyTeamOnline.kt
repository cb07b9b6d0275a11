/*
 * Gson model of the team-online notification entry: event id, validUntil and signature, using the
 * same JSON keys as NotifyChatEnabled.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class NNotifyTeamOnline(
    @field:SerializedName("event_id")
    val eventId: String = "",
    @field:SerializedName("valid_until")
    val validUntil: Int = 0,
    @field:SerializedName("signature")
    val signature: String = ""
)
