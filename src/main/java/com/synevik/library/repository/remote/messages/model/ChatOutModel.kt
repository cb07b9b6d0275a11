/*
 * Gson request body holding the outgoing messages plus optional department, notes, last customer
 * subject and customer id, the id being serialized under the key "customer".
 */
package com.synevik.library.repository.remote.messages.model

import com.google.gson.annotations.SerializedName

internal class ChatOutModel(
    @SerializedName("messages") val messages: List<MessageSendModel> = emptyList(),
    @SerializedName("department") private var department: MessageOutModel.Department? = null,
    @SerializedName("notes") private var notes: String? = null,
    @SerializedName("lastCustomerSubject") private var lastCustomerSubject: String? = null,
    @SerializedName("customer") private var customerId: Int? = null,
)
