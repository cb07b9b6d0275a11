/*
 * Groups the parameters of one payment into a single value that kotlinx.serialization can encode
 * and decode.
 */
package com.velrato.ecommpay.data

import kotlinx.serialization.Serializable

/**
 * Only forcePaymentMethod is nullable; every other field must be present when decoding.
 */
@Serializable
internal data class PaymentInfoBundle(
    val projectId: Int,
    val paymentId: String,
    val paymentAmount: Long,
    val paymentCurrency: String,
    val customerId: String,
    val signature: String,
    val forcePaymentMethod: String?,
    val isForce: Boolean,
    val paymentDescription: String,
    val regionCode: String,
    val languageCode: String
)
