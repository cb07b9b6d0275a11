/*
 * Logs a Binance top-up start to analytics, then asks the network service to top up by the price
 * in hundredths, returning its reply as a success result or, on any other exception than
 * cancellation (which propagates), an error result with no payload.
 */
package com.velrato.feature_top_up_balance.domain

import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone.domain.BinanceSpNetworkService
import com.velrato.rep_second_phone.domain.BinanceSpTopUp
import timber.log.Timber
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.roundToInt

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
            // The price is multiplied by 100 and rounded by roundToInt, so 19.99 becomes 1999 and
            // any fraction below a hundredth is rounded to the nearest hundredth.
            val result = networkService.createTopUp((price * 100).roundToInt())
            OperationResult.ResultSuccess(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.ResultError(null)
        }
    }

}
