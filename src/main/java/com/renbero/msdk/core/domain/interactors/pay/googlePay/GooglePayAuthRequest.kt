/*
 * Holds a Google Pay token for an authorization. validate() requires only a non-empty merchantId
 * and token, so environment and the optional fields below never make a request invalid.
 */
package com.renbero.msdk.core.domain.interactors.pay.googlePay

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

/**
 * The request object for pay authorization with GooglePay
 */
public class GooglePayAuthRequest(override val merchantId: String,
                                  override val token: String,
                                  override val environment: GooglePayEnvironment
) : GooglePayRequest() {
    /**
     * Stays null until the caller assigns customer fields after construction.
     */
    override var customerFields: List<CustomerFieldValue>? = null

    /**
     * Optional recipient details, which validate() does not check.
     */
    public var recipientInfo: RecipientInfo? = null

    // Validation
    override fun validate() =  merchantId.isNotEmpty() && token.isNotEmpty()
}
