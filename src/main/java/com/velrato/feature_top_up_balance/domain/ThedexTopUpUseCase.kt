/*
 * Starts a Thedex top-up. It first logs an initiation analytics event, then asks the Thedex
 * network service for a top-up with the amount scaled to an integer. The service's reply comes
 * back as a success, and any exception but cancellation, which propagates, comes back as an error.
 */
package com.velrato.feature_top_up_balance.domain

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone.domain.ThedexSpNetworkService
import com.velrato.rep_second_phone.domain.ThedexSpTopUp
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

class ThedexTopUpUseCase(
    private val thedexSpNetworkService: ThedexSpNetworkService,
    private val analyticsManager: AnalyticsManager,
) {
    suspend fun topUp(amount: Double): OperationResult<ThedexSpTopUp> {
        // The event is logged before the request, so it is recorded even when the request then
        // fails.
        analyticsManager.logEvent("topup_purchase_initiated", mapOf(
            "price" to AnalyticsValue.StringVal(amount.toString()),
            "payment_type" to AnalyticsValue.StringVal("thedex"),
            "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP"))
        ))

        // Math.round takes the nearest whole number, so an amount of 10.5 becomes 1050.0 and then 1050.
        return try {
            // The service expects the amount in hundredths
            OperationResult.ResultSuccess(thedexSpNetworkService.fetchTopUp(Math.round(amount * 100).toInt()))
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            Timber.d(e)
            // Every other exception gives the same error with a null payload, so callers cannot
            // tell one failure cause from another.
            OperationResult.ResultError(null)
        }
    }

    companion object
}
