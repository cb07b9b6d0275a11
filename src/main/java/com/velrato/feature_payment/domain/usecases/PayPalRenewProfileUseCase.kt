/*
 * Asks the PayPal service to create an order for an id and an optional profile token, and wraps
 * the returned string in an OperationResult.
 */
package com.velrato.feature_payment.domain.usecases

import com.velrato.feature_payment.domain.PayPalNetworkService
import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import timber.log.Timber

class PayPalRenewProfileUseCase @Inject constructor(
    val network: PayPalNetworkService,
) {
    suspend fun renewProfile(id: Int, profileToken: String?): OperationResult<String> {
        return try {
            // A null profileToken is passed through unchanged. Any exception becomes
            // ResultError(null) after a debug log.
            val result = network.createPayPalOrder(id, profileToken)
            OperationResult.ResultSuccess(result)
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.ResultError(null)
        }
    }
}
