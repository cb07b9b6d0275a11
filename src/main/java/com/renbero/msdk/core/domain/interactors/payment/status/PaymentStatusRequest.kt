/*
 * Bundles the options for a payment status check; every field has a default, so an empty
 * constructor call yields a request that passes validation.
 */
package com.renbero.msdk.core.domain.interactors.payment.status

import com.renbero.msdk.core.base.Request
import com.renbero.msdk.core.domain.entities.threeDSecure.AcsReturnUrl

class PaymentStatusRequest(
    val isApsPage: Boolean = false,
    val delayType: PaymentStatusDelayType = PaymentStatusDelayType.AFTER,
    val acsReturnUrl: AcsReturnUrl? = null,
    val paymentMethodCode: String? = null
): Request() {
    override fun validate(): Boolean = true
}
