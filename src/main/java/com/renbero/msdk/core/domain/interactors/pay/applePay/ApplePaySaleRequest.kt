/*
 * Apple Pay sale request with a token, optional customer fields and recipient info.
 */
package com.renbero.msdk.core.domain.interactors.pay.applePay

import com.renbero.msdk.core.domain.entities.RecipientInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

class ApplePaySaleRequest(override val token: String) : ApplePayRequest() {
    override var customerFields: List<CustomerFieldValue>? = null
    var recipientInfo: RecipientInfo? = null

    /**
     * Only the token is checked: an empty token fails, while customer fields and recipient info
     * may stay null.
     */
    override fun validate(): Boolean {
        return token.isNotEmpty()
    }
}
