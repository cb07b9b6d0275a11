/*
 * Holds one endpoint's identity and call details for serialization with kotlinx.serialization.
 */
package com.melbevex.android.sdk.calls

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * userName and sipUri use the keys "username" and "sipURI", and fields with defaults may be
 * missing from the input.
 */
@Serializable
internal data class EndpointInfo(
    internal var id: String,
    @SerialName("username") internal var userName: String?,
    internal var displayName: String?,
    @SerialName("sipURI") internal var sipUri: String? = null,
    internal var event: String? = null,
    internal var place: Int = 0
)
