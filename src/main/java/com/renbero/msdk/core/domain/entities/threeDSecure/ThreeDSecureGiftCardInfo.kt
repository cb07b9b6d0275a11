/*
 * Optional gift card data for 3-D Secure that turns its set fields into key:value strings for
 * signing, in the fixed order amount, count, currency.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
class ThreeDSecureGiftCardInfo(
    val amount: Int? = null,
    val currency: String? = null,
    val count: Int? = null
) {
    fun getParamsForSignature(): List<String> {
        val result = mutableListOf<String>()

        amount?.let { result += "amount:$it" }
        count?.let { result += "count:$it" }
        // Currency is skipped when empty, while zero amounts or counts are kept.
        if (!currency.isNullOrEmpty()) result.add("currency:$currency")

        return result
    }

    companion object {
        fun default() = ThreeDSecureGiftCardInfo()
    }
}
