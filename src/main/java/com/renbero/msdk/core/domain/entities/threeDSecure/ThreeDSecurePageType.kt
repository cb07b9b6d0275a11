/*
 * Serializable page kinds: 3-D Secure 1, or 3-D Secure 2 frictionless or challenge.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
enum class ThreeDSecurePageType {
    THREE_DS_1,
    THREE_DS_2_FRICTIONLESS,
    THREE_DS_2_CHALLENGE
}
