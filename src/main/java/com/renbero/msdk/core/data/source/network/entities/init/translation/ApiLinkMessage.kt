/*
 * Serializable holder for an optional message and its optional link entries; JSON keys that are
 * absent decode as null.
 */
package com.renbero.msdk.core.data.source.network.entities.init.translation

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiLinkMessage(
    val message: String? = null,
    val links: List<ApiLinkMessageLink>? = null
)
