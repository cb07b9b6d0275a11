/*
 * Has the same fields and validation as the Google Pay auth request. Only the class differs, and
 * SaleResponseHandlersFactory uses the class to send this request to GooglePaySaleRequestHandler.
 */
package com.renbero.msdk.core.domain.interactors.pay.googlePay

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

/**
 * The request object for pay sale with GooglePay
 */
public class GooglePaySaleRequest(override val merchantId: String,
                                  override val token: String,
                                  override val environment: GooglePayEnvironment
) : GooglePayRequest() {
    /**
     * Stays null until assigned, and validate() ignores it.
     */
    override var customerFields: List<CustomerFieldValue>? = null

    /**
     * Optional recipient details, not checked by validate().
     */
    public var recipientInfo: RecipientInfo? = null

    // Validation
    override fun validate() = merchantId.isNotEmpty() && token.isNotEmpty()
}
