/*
 * Starts a PayPal balance top-up. It first logs an analytics event with the price, the payment
 * type and the stored top-up source. It then asks the network service to begin the top-up and
 * wraps the reply in an OperationResult. Any exception but cancellation, which propagates, becomes
 * an error result with no payload.
 */
package com.velrato.feature_top_up_balance.domain

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone.domain.PayPalSpNetworkService
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt
import timber.log.Timber

class PayPalTopUpUseCase @Inject constructor(
    private val networkService: PayPalSpNetworkService,
    private val analyticsManager: AnalyticsManager
) {
    suspend fun topUp(amount: Double): OperationResult<PayPalSpNetworkService.PayPalSpTopUpResult> {
        analyticsManager.logEvent("topup_purchase_initiated",
            mapOf("price" to AnalyticsValue.StringVal(amount.toString()),
                "payment_type" to AnalyticsValue.StringVal("paypal"),
                "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP"))))
        // The analytics event is logged before the network call, so it is recorded even when the
        // top-up fails.
        return try {
            // the network service expects the amount in cents
            val netResult = networkService.startTopUp((amount * 100).roundToInt())
            OperationResult.ResultSuccess(netResult)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            OperationResult.ResultError(null)
        }
    }

    companion object
}
