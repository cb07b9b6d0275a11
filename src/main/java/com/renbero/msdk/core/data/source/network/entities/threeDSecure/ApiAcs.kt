/*
 * Serializable model of 3-D Secure ACS data that maps snake_case and TermUrl JSON keys to Kotlin
 * properties.
 */
package com.renbero.msdk.core.data.source.network.entities.threeDSecure

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so under default Json settings each key must be present, though its
 * value may be null.
 */
@Serializable
data class ApiAcs(
    @SerialName("pa_req")
    val paReq: String?,
    @SerialName("acs_url")
    val acsUrl: String?,
    val md: String?,
    @SerialName("TermUrl")
    val termUrl: String?
)
