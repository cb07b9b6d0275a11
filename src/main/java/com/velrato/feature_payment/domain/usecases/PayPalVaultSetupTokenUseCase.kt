/*
 * Captures a PayPal order for the given payer through the network service and wraps the result in
 * ResultSuccess; any exception is logged at debug level and becomes ResultError with no message.
 */
package com.velrato.feature_payment.domain.usecases

import com.velrato.feature_payment.domain.PayPalNetworkService
import com.velrato.lib_android_base.domain.OperationResult

import javax.inject.Inject

import timber.log.Timber

class PayPalVaultSetupTokenUseCase @Inject constructor(private val network: PayPalNetworkService) {
    suspend fun vaultSetupToken(orderId: String, payerId: String): OperationResult<*> {
        return try {
            OperationResult.ResultSuccess(network.captureOrder(orderId))
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.ResultError(null)
        }
    }
}
