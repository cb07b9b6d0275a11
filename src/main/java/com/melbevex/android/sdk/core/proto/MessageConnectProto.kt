/*
 * Declares the connection-creation protocol message, serialized under the name __createConnection
 * with optional JSON params that default to null.
 */
package com.melbevex.android.sdk.core.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal sealed interface MessageConnectProto : MessageProto {

    @Serializable @SerialName("__createConnection")
    data class CreateConnection(override val params: List<JsonElement>? = null) : MessageConnectProto
}
