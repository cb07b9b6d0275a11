/*
 * Starts a Webpay top-up in the same way as the Thedex flow. It logs an initiation event tagged
 * webpay, then asks the Webpay service to create a top-up for the amount in integer hundredths. It
 * returns the service's result, or an error with a null payload if anything but cancellation
 * throws; cancellation propagates.
 */
package com.velrato.feature_top_up_balance.domain

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone.domain.WebpaySpNetworkService
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber
import kotlin.math.roundToInt

class WebpayTopUpUseCase(
    private val networkService: WebpaySpNetworkService,
    private val analyticsManager: AnalyticsManager
) {
    suspend fun topUp(amount: Double): OperationResult<WebpaySpNetworkService.WebpayTopUpResult> {
        analyticsManager.logEvent("topup_purchase_initiated", mapOf(
            "price" to AnalyticsValue.StringVal(amount.toString()),
            "payment_type" to AnalyticsValue.StringVal("webpay"),
            "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP"))
        ))
        // roundToInt rounds to the nearest whole number, so 7.25 becomes 725.0 and then 725.
        return try {
            // The service expects the amount in hundredths
            OperationResult.ResultSuccess(networkService.createTopUp((amount * 100).roundToInt()))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            OperationResult.ResultError(null)
        }
    }

    companion object
}
