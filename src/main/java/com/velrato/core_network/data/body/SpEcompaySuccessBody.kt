/*
 * Carries only the payment id that identifies the finished payment.
 */
package com.velrato.core_network.data.body

class SpEcompaySuccessBody(
    val paymentId: String,
)
