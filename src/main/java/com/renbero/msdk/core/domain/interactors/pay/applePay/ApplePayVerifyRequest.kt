/*
 * Apple Pay verify request with a token and optional customer fields, but no recipient info.
 */
package com.renbero.msdk.core.domain.interactors.pay.applePay

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

class ApplePayVerifyRequest(override val token: String) : ApplePayRequest() {
    override var customerFields: List<CustomerFieldValue>? = null

    /**
     * An empty token fails.
     */
    override fun validate(): Boolean {
        return token.isNotEmpty()
    }
}
