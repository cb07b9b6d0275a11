/*
 * Serializable optional 3-D Secure payment details that become prefixed payment risk signature
 * entries; only fields that are set contribute, and gift card entries come from the nested object.
 */
package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable

@Serializable
open class ThreeDSecurePaymentInfo(
    val reorder: String? = null,
    val preorderPurchase: String? = null,
    val preorderDate: String? = null,
    val challengeIndicator: String? = null,
    val challengeWindow: String? = null,
    val giftCard: ThreeDSecureGiftCardInfo? = null
) {

    // Collects the non-empty fields as prefixed entries for the payment risk signature
    fun getParamsForPaymentRiskSignature(): List<String> {
        // Entries follow field order, so reorder "01" with challengeWindow "2" gives
        // ["payment:reorder:01", "payment:challenge_window:2"].
        val params: MutableList<String> = mutableListOf()
        if (!reorder.isNullOrEmpty()) {
            params.add("payment:reorder:" + reorder)
        }
        if (!preorderPurchase.isNullOrEmpty()) {
            params.add("payment:preorder_purchase:" + preorderPurchase)
        }
        if (!preorderDate.isNullOrEmpty()) {
            params.add("payment:preorder_date:" + preorderDate)
        }
        if (!challengeIndicator.isNullOrEmpty()) {
            params.add("payment:challenge_indicator:" + challengeIndicator)
        }
        if (!challengeWindow.isNullOrEmpty()) {
            params.add("payment:challenge_window:" + challengeWindow)
        }
        // A null gift card adds nothing; otherwise each of its entries gets a second prefix.
        giftCard?.getParamsForSignature()?.forEach { param ->
            params.add("payment:gift_card:" + param)
        }
        return params
    }

    companion object {
        /**
         * Every field is null here, so the signature list is empty.
         */
        fun default(): ThreeDSecurePaymentInfo {
            return ThreeDSecurePaymentInfo()
        }
    }
}
