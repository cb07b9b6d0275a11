/*
 * Logs a Binance top-up start to analytics, then asks the network service to top up by the price
 * in hundredths, returning its reply as a success result or, on any exception, an error result
 * with no payload.
 */
package com.velrato.feature_top_up_balance.domain

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone.domain.BinanceSpNetworkService
import com.velrato.rep_second_phone.domain.BinanceSpTopUp
import timber.log.Timber
import javax.inject.Inject

class BinanceTopUpUseCase @Inject constructor(
    private val networkService: BinanceSpNetworkService,
    private val analyticsManager: AnalyticsManager
) {

    suspend fun topUp(
        price: Double
    ): OperationResult<BinanceSpTopUp> {

        analyticsManager.logEvent(
            name = "topup_purchase_initiated",
            params = mapOf(
                "price" to AnalyticsValue.StringVal(price.toString()),
                "payment_type" to AnalyticsValue.StringVal("binance"),
                "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP"))
            )
        )

        return try {
            // The price is multiplied by 100 and truncated by toInt, so 12.345 becomes 1234 and
            // any fraction below a hundredth is dropped.
            val result = networkService.createTopUp((price * 100).toInt())
            OperationResult.ResultSuccess(result)
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.ResultError(null)
        }
    }

}
