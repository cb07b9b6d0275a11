/*
 * Root of the sealed protocol messages; JSON encoding writes each subtype's serial name into a
 * "name" field.
 */
package com.melbevex.android.sdk.core.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import kotlinx.serialization.json.JsonElement

@Serializable
@JsonClassDiscriminator("name")
internal sealed interface MessageProto {
    val params: List<JsonElement>?
}
