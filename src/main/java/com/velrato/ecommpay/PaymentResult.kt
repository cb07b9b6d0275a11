/*
 * The outcome of one payment as the payment screens report it. payload carries the SDK's payment
 * extra on success, the readable message on failure and the error code on decline.
 */
package com.velrato.ecommpay

enum class PaymentResult {
    SUCCESS,
    CANCELED,
    DECLINED,
    FAILED,
    PENDING;

    var payload: String? = null

    /** The readable message of a failed payment, kept in payload. */
    var errorMessage: String?
        get() = payload
        set(value) {
            payload = value
        }

    /** Keeps the merchant's payment id of a successful payment in payload. */
    fun setMerchantPaymentId(id: String?) {
        payload = id
    }

    companion object {
        /** The name some payment managers use for a payment that is still pending. */
        val IN_PROGRESS: PaymentResult get() = PENDING
    }
}
