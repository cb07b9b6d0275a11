/*
 * Sale request whose method code is passed in by the caller, not fixed by a base class.
 */
package com.renbero.msdk.core.domain.interactors.pay.aps

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.interactors.pay.PayRequest

class ApsSaleRequest(val methodCode: String) : PayRequest() {
    override var customerFields: List<CustomerFieldValue>? = null
    override val paymentMethodCode: String = methodCode

    /**
     * Rejects an empty code, because the same string becomes paymentMethodCode.
     */
    override fun validate(): Boolean {
        return methodCode.isNotEmpty()
    }
}
