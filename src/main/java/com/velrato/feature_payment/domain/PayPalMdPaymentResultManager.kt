/*
 * Captures a PayPal order and publishes the outcome on a shared flow. process first emits
 * IN_PROGRESS, then runs capture on the IO dispatcher. It maps the operation result to SUCCESS
 * carrying the merchant payment id, or to FAILED with a message. Because the flow replays its
 * latest value, a collector that subscribes late still receives the current result.
 */
package com.velrato.feature_payment.domain

import com.velrato.ecommpay.PaymentResult
import com.velrato.feature_payment.domain.usecases.PayPalCaptureUseCase
import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class PayPalMdPaymentResultManager @Inject constructor(
    private val captureUseCase: PayPalCaptureUseCase,
    private val appScope: CoroutineScope
) {

    /**
     * Replay keeps the latest result for new collectors, and the extra slot lets the
     * non-suspending tryEmit take one more value while a collector lags.
     */
    private val _results = MutableSharedFlow<PaymentResult>(replay = 1, extraBufferCapacity = 1)
    val result: SharedFlow<PaymentResult> = _results

    fun sendResult(result: PaymentResult) {
        // The subscriber count is only logged; the emit proceeds whether or not anyone collects.
        val count = _results.subscriptionCount.value
        Timber.d("PayPalMdPaymentResultManager: sendResult called, subscribers = $count")
        _results.tryEmit(result)
    }

    fun process(orderId: String) {
        sendResult(PaymentResult.IN_PROGRESS)
        appScope.launch(Dispatchers.IO) {
            val result = captureUseCase.capture(orderId)
            val r = when (result) {
                is OperationResult.ResultSuccess -> {
                    PaymentResult.SUCCESS.apply {
                        setMerchantPaymentId(result.data.merchantPaymentId)
                    }
                }

                is OperationResult.ResultError -> {
                    PaymentResult.FAILED.apply {
                        errorMessage = result.message
                    }
                }

                is OperationResult.ResultNetworkError -> {
                    PaymentResult.FAILED.apply {
                        errorMessage = "Network error"
                    }
                }
            }
            sendResult(r)
        }
    }

}
