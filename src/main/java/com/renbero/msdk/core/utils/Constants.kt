/*
 * Holds the fixed list of payment method types offered: card, Apple Pay and Google Pay, in that
 * order.
 */
package com.renbero.msdk.core.utils

import com.renbero.msdk.core.domain.entities.init.PaymentMethodType

object Constants {
    object PaymentMethods {

        val AVAILABLE_PAYMENT_METHODS : List<PaymentMethodType> = listOf(
            PaymentMethodType.CARD,
            PaymentMethodType.APPLE_PAY,
            PaymentMethodType.GOOGLE_PAY,
        )
    }
}
