package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Entity for Ascs Page loading
 *
 * @param content mapped HTML on viewing String
 * @param error error for Ascs Page loading
 * @param errorMessage recieved error description
 * @param acs ACS entity, need for WebView load
 * @param returnUrl url for ACS Page callback
 */
@Serializable
internal class AcsPage(
    val content: String? = null,
    @Transient val error: Throwable? = null,
    val errorMessage: String? = null,
    val acs: Acs? = null,
    val returnUrl: String? = acs?.termUrl
)
