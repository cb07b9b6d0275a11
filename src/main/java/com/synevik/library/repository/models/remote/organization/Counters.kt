/*
 * Gson model of email and chat automatic-message counters; a key absent from the JSON leaves its
 * count at zero.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class Counters(
    @field:SerializedName("email_auto_messages_counter")
    val emailAutoMessagesCounter: Int = 0,
    @field:SerializedName("chat_auto_messages_counter")
    val chatAutoMessagesCounter: Int = 0
)
