/*
 * Verify variant of the Google Pay request. Unlike sale and auth, it has no recipientInfo, and
 * validate() only needs a non-empty merchantId and token.
 */
package com.renbero.msdk.core.domain.interactors.pay.googlePay

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

/**
 * The request object for verify payment with GooglePay
 */
public class GooglePayVerifyRequest(override val merchantId: String,
                                    override val token: String,
                                    override val environment: GooglePayEnvironment
) : GooglePayRequest() {
    /**
     * Stays null until the caller assigns customer fields.
     */
    override var customerFields: List<CustomerFieldValue>? = null

    // Validation
    override fun validate() =  merchantId.isNotEmpty() && token.isNotEmpty()
}
