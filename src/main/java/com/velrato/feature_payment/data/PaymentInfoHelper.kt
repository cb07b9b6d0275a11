/*
 * Builds the payment SDK's PaymentInfo from checkout values. The first seven arguments are
 * positional, and userId goes before regionCode, unlike this function's own parameter order. The
 * locale is set from languageCode.
 */
package com.velrato.feature_payment.data

import com.renbero.msdk.core.domain.entities.PaymentInfo

fun createPaymentInfo(
    amount: Long,
    currency: String,
    pageId: Int,
    paymentId: String,
    desc: String,
    regionCode: String,
    userId: String,
    languageCode: String,
    forcePaymentMethod: String?
): PaymentInfo {
    return PaymentInfo(
        pageId,
        paymentId,
        amount,
        currency,
        desc,
        userId,
        regionCode,
        languageCode = languageCode,
        forcePaymentMethod = forcePaymentMethod
    )
}
