/*
 * Serializable 3-D Secure page: inline content or a URL to load, a return URL, and a page type.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
class ThreeDSecurePage(
    val content: String? = null,
    val loadUrl: String? = null,
    val returnUrl: String? = null,
    val type: ThreeDSecurePageType = ThreeDSecurePageType.THREE_DS_1
)
