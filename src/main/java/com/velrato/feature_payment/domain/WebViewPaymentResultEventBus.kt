/*
 * Holds one process-wide flow of untyped web-view payment results.
 */
package com.velrato.feature_payment.domain

import kotlinx.coroutines.flow.MutableSharedFlow

object WebViewPaymentResultEventBus {

    /**
     * Zero replay means late collectors miss past results. The one buffer slot lets an emit
     * proceed while a collector is busy.
     */
    val paymentResultFlow: MutableSharedFlow<Any> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1
    )

    /**
     * This is the same instance as paymentResultFlow, not a read-only view.
     */
    val sharedResultFlow = paymentResultFlow
}
