/*
 * Holds an optional return URL read from the JSON key return_url, and is null when that key is
 * absent.
 */
package com.renbero.msdk.core.data.source.network.entities.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiAcsReturnUrl(
    @SerialName("return_url")
    val returnUrl: String? = null
)
