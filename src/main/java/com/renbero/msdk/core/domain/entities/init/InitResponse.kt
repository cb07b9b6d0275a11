/*
 * Carries data returned by initialization; every property defaults to null or an empty list, so
 * list properties never need null checks, while maps, sid and payment may be null.
 */
package com.renbero.msdk.core.domain.entities.init

import com.renbero.msdk.core.domain.entities.payment.Payment

/**
 * Init response class
 */
class InitResponse(
    val sid: String? = null,
    val paymentMethods: List<PaymentMethod> = emptyList(),
    val translations: Map<String, Any?>? = null,
    val savedAccounts: List<SavedAccount> = emptyList(),
    val secureLogos: Map<String, String>? = null,
    val payment: Payment? = null,
) {
    companion object {
        /** Default init response */
        fun default(): InitResponse = InitResponse()
    }
}
