/*
 * Passes payment statuses from emitters to collectors through one shared flow with no replay, so
 * statuses emitted before anyone collects are dropped.
 */
package com.velrato.feature_payment.data

import com.velrato.feature_payment.domain.WebViewPaymentManager
import kotlinx.coroutines.flow.MutableSharedFlow

class WebViewPaymentManagerImpl: WebViewPaymentManager {

    private val statusFlow = MutableSharedFlow<WebViewPaymentManager.PaymentStatus>()
    override fun paymentStatusFlow(): MutableSharedFlow<WebViewPaymentManager.PaymentStatus> = statusFlow

    override suspend fun emitPaymentStatus(status: WebViewPaymentManager.PaymentStatus) {
        statusFlow.emit(status)
    }

}
