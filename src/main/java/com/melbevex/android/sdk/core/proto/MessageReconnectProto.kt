/*
 * Defines the messages of a reconnect protocol as one sealed, serializable hierarchy, so a kotlinx
 * Json format can encode and decode any subclass polymorphically, tagging each with its
 * @SerialName value as the class discriminator.
 */
package com.melbevex.android.sdk.core.proto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal sealed class MessageReconnectProto {
    @Serializable
    @SerialName("id")
    data class Id(
        @SerialName("id") internal val id: String
    ) : MessageReconnectProto()

    /**
     * The payload stays an untyped JsonElement, so any JSON value fits and its shape is left to
     * the reader.
     */
    @Serializable
    @SerialName("msg")
    data class Msg(
        @SerialName("seq") internal val seq: Int,
        @SerialName("payload") internal val payload: JsonElement
    ) : MessageReconnectProto()

    @Serializable
    @SerialName("lastrx")
    data class LastRx(@SerialName("seq") internal val seq: Int) : MessageReconnectProto()

    /**
     * The Kotlin property is message, but on the wire it is "msg".
     */
    @Serializable
    @SerialName("error")
    data class Error(
        @SerialName("code") internal val code: Int,
        @SerialName("msg") internal val message: String
    ) : MessageReconnectProto()

    @Serializable
    @SerialName("close")
    data class Close(@SerialName("seq") internal val seq: Int) : MessageReconnectProto()

    @Serializable
    @SerialName("ack")
    data class Ack(@SerialName("seq") internal val seq: Int) : MessageReconnectProto()
}
