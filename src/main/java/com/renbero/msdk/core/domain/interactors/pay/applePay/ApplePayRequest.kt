/*
 * Shared base for Apple Pay requests that requires a token and fixes the method code to the Apple
 * Pay type.
 */
package com.renbero.msdk.core.domain.interactors.pay.applePay

import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.interactors.pay.PayRequest

abstract class ApplePayRequest : PayRequest() {
    abstract val token: String

    override val paymentMethodCode: String = PaymentMethodType.APPLE_PAY.value
}
