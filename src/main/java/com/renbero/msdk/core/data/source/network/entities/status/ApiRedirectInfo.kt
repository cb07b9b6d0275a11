/*
 * Serializable redirect target holding a URL and method, both nullable.
 */
package com.renbero.msdk.core.data.source.network.entities.status

import kotlinx.serialization.Serializable

@Serializable
internal data class ApiRedirectInfo(
    val url: String?,
    val method: String?
)
