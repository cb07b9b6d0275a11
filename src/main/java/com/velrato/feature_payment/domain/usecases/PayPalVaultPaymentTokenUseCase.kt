/*
 * Asks the PayPal network service to create a vault payment token for a customer and wraps the
 * returned value in ResultSuccess; any exception is logged and becomes ResultError with no
 * message.
 */
package com.velrato.feature_payment.domain.usecases

import com.velrato.feature_payment.domain.PayPalNetworkService
import com.velrato.lib_android_base.domain.OperationResult

import javax.inject.Inject

import timber.log.Timber

class PayPalVaultPaymentTokenUseCase @Inject constructor(private val payPalNetworkService: PayPalNetworkService) {
    suspend fun vaultPaymentToken(customerId: String): OperationResult<*> {
        return try {
            OperationResult.ResultSuccess(payPalNetworkService.createVaultPaymentToken(customerId))
        } catch (e: Exception) {
            Timber.d(e)
            OperationResult.ResultError(null)
        }
    }
}
