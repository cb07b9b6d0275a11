/*
 * Runs a payment through PaymentManager and maps the outcome to an OperationResult: true when the
 * payment completes, false when the user cancels, and an error otherwise. A completed payment is
 * followed by startPayment and then a user data refresh, in that order. Neither follow-up step can
 * turn the result into a failure.
 */
package com.velrato.feature_top_up_balance.domain

import com.velrato.ecommpay.PaymentResult
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import timber.log.Timber

class TopUpPaymentUseCase(
    private val paymentManager: PaymentManager,
    private val refreshUserDataUseCase: RefreshUserDataUseCase
) {
    suspend fun topUp(amount: Double, isTest: Boolean) : OperationResult<Boolean?> {
        val paymentResult = try {
            paymentManager.executePayment(amount, isTest)
        } catch (e: Exception) {
            Timber.d(e)
            // An exception from executePayment gives an error with a null payload, while a failed
            // PaymentResult carries its own error.
            return OperationResult.ResultError(null)
        }

        when(paymentResult) {
            PaymentResult.SUCCESS -> {
                // Once the payment has succeeded, failures of the follow-up steps are only logged
                try {
                    paymentManager.startPayment(amount, paymentResult.payload.orEmpty())
                } catch (e: Exception) {
                    Timber.d(e)
                    // If startPayment throws, the method returns at once and the user data refresh
                    // is skipped.
                    return OperationResult.ResultSuccess(true)
                }

                try {
                    refreshUserDataUseCase.refreshUserData()
                } catch (e: Exception) {
                    Timber.d(e)
                }
                return OperationResult.ResultSuccess(true)
            }

            // Cancellation counts as a success with false, not as an error.
            PaymentResult.CANCELED -> return OperationResult.ResultSuccess(false)

            else -> return OperationResult.ResultError(paymentResult.errorMessage)
        }
    }
}
