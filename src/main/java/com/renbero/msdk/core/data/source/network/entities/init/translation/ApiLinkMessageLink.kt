/*
 * Serializable link entry pairing a URL with a string read from the JSON key message_link; either
 * one may be null.
 */
package com.renbero.msdk.core.data.source.network.entities.init.translation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ApiLinkMessageLink(
    val url: String? = null,
    @SerialName("message_link") val messageLink: String? = null
)
