package com.renbero.msdk.core.domain.entities.threeDSecure

import kotlinx.serialization.Serializable
import signature.SignatureParams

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
        val params: MutableList<String> = mutableListOf()
        // Entries are added in this fixed order. Null and empty fields are skipped, so info with
        // no values yields an empty list.
        if (!reorder.isNullOrEmpty()) {
            SignatureParams.addParam("payment:reorder:", reorder, params)
        }
        if (!preorderPurchase.isNullOrEmpty()) {
            SignatureParams.addParam("payment:preorder_purchase:", preorderPurchase, params)
        }
        if (!preorderDate.isNullOrEmpty()) {
            SignatureParams.addParam("payment:preorder_date:", preorderDate, params)
        }
        if (!challengeIndicator.isNullOrEmpty()) {
            SignatureParams.addParam("payment:challenge_indicator:", challengeIndicator, params)
        }
        if (!challengeWindow.isNullOrEmpty()) {
            SignatureParams.addParam("payment:challenge_window:", challengeWindow, params)
        }
        // Each gift card entry is passed with the payment:gift_card: prefix; a null card or null
        // list adds nothing.
        giftCard?.getParamsForSignature()?.forEach { param ->
            SignatureParams.addParam("payment:gift_card:", param, params)
        }
        return params
    }

    companion object {
        /**
         * Every field is null, so its signature parameter list is empty.
         */
        fun default(): ThreeDSecurePaymentInfo {
            return ThreeDSecurePaymentInfo()
        }
    }
}
