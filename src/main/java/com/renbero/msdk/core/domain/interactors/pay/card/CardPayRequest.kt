/*
 * Base for card pay requests that fixes the method code to the card payment type.
 */
package com.renbero.msdk.core.domain.interactors.pay.card

import com.renbero.msdk.core.domain.entities.init.PaymentMethodType
import com.renbero.msdk.core.domain.interactors.pay.PayRequest

abstract class CardPayRequest : PayRequest() {
    override val paymentMethodCode: String = PaymentMethodType.CARD.value
}
