/*
 * Carries a sale request's outcome: status and identifier strings plus an optional AcsReturnUrl,
 * all nullable.
 */
package com.renbero.msdk.core.domain.entities.sale

import com.renbero.msdk.core.domain.entities.threeDSecure.AcsReturnUrl

data class SaleResponse(
    val status: String? = null,
    val requestId: String? = null,
    val projectId: String? = null,
    val paymentId: String? = null,
    val acsReturnUrl: AcsReturnUrl? = null,
) {
    companion object {
        /**
         * Builds an instance with every field null, using the constructor defaults.
         */
        fun default() = SaleResponse()
    }
}
