package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

/**
 * ACS return url entity
 *
 * @param returnUrl return url got from Acs reponse
 */
@Serializable
class AcsReturnUrl(
    val returnUrl: String? = null,
)
