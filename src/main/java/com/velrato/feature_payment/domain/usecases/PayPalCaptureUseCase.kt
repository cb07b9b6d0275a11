/*
 * Wraps the PayPal order capture in an OperationResult, so callers branch on success or error
 * instead of catching exceptions.
 */
package com.velrato.feature_payment.domain.usecases

import com.velrato.feature_payment.domain.PayPalNetworkService
import com.velrato.lib_android_base.domain.OperationResult
import javax.inject.Inject
import timber.log.Timber

class PayPalCaptureUseCase @Inject constructor(
    val networkService: PayPalNetworkService,
) {
    suspend fun capture(
        vaultSetupToken: String,
    ): OperationResult<PayPalNetworkService.PayPalOrderCaptureResult> {
        return try {
            val result = networkService.captureOrder(vaultSetupToken)
            OperationResult.ResultSuccess(result)
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.ResultError(null)
        }
    }
}
