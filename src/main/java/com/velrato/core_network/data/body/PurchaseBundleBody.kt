/*
 * Bundle purchase request with payment code, language, optional coupon and a forced payment
 * method.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

class PurchaseBundleBody(
    val paymentCode: String,
    val languageCode: String,
    @SerializedName("coupon") val coupon: String?,
    @SerializedName("forcePaymentMethod") val forcePaymentMethod: ForcePaymentMethod
) {
    /**
     * Constant names go out verbatim as the wire values.
     */
    enum class ForcePaymentMethod {
        card, google_pay_host
    }
}
