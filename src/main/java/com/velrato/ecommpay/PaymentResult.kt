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

    companion object {
        /** The name some payment managers use for a payment that is still pending. */
        val IN_PROGRESS: PaymentResult get() = PENDING
    }
}
