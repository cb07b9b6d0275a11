/*
 * Carries the payment info, optional recurrent info and customer field values for a new session.
 */
package com.renbero.msdk.core.domain.interactors.init

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.domain.entities.PaymentInfo
import com.renbero.msdk.core.domain.entities.RecurrentInfo
import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue

/**
 * Class for new session requests.
 */
class InitRequest(
    val paymentInfo: PaymentInfo,
    val recurrentInfo: RecurrentInfo?,
    val additionalFields: List<CustomerFieldValue>,
): Request() {

    /**
     * Accepts every request; field values are checked later against each method's customer fields.
     */
    override fun validate(): Boolean {
        return true
    }


}
