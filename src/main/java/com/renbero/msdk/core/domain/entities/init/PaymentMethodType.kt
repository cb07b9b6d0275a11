/*
 * Maps a payment-method code string to an enum entry, with unmatched codes defaulting to APS.
 */
package com.renbero.msdk.core.domain.entities.init

enum class PaymentMethodType(
    val value: String
) {
    CARD("card"),
    GOOGLE_PAY("google_pay_host"),
    APPLE_PAY("apple_pay_core"),
    APS(""), ;

    companion object {

        fun from(code: String?): PaymentMethodType {
            // Any code matching no entry's value, null included, falls back to APS.
            return entries.find { it.value == code } ?: APS
        }

    }
}
