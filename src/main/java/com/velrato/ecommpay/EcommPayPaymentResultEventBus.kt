/*
 * A process-wide shared flow that carries payment results from the payment screen to its
 * collectors, with one extra buffer slot.
 */
package com.velrato.ecommpay

import kotlinx.coroutines.flow.MutableSharedFlow

object EcommPayPaymentResultEventBus {
    private val events = MutableSharedFlow<PaymentResult>(extraBufferCapacity = 1)
    val resultEvents = events
}
