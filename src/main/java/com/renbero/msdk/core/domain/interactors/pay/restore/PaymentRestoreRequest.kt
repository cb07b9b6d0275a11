package com.renbero.msdk.core.domain.interactors.pay.restore

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.PayRequest

/**
 * Pay request without a payment method code; always valid
 */
class PaymentRestoreRequest : PayRequest() {
    override val paymentMethodCode: String = ""
    override var customerFields: List<CustomerFieldValue>? = null

    /**
     * No fields are checked, so a restore request always passes validation.
     */
    override fun validate(): Boolean = true
}
