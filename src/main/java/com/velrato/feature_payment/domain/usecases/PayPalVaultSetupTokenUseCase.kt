/*
 * Creates a PayPal vault setup token through the network service (the two arguments are sent as the
 * return-success and return-cancel URLs) and wraps it in ResultSuccess; any exception is logged at
 * debug level and becomes ResultError with no message.
 */
package com.velrato.feature_payment.domain.usecases

import com.velrato.feature_payment.domain.PayPalNetworkService
import com.velrato.lib_android_base.domain.OperationResult

import javax.inject.Inject

import timber.log.Timber

class PayPalVaultSetupTokenUseCase @Inject constructor(private val network: PayPalNetworkService) {
    suspend fun vaultSetupToken(orderId: String, payerId: String): OperationResult<PayPalNetworkService.PayPalVaultSetupToken> {
        return try {
            OperationResult.ResultSuccess(network.createVaultSetupToken(orderId, payerId))
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.ResultError(null)
        }
    }
}
