/*
 * Request body that carries only a payment id as a string.
 */
package com.velrato.core_network.data.body

class UnlockBody(
    val paymentId: String
)
