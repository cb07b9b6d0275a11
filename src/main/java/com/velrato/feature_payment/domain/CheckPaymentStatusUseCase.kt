/*
 * Polls the payment checker up to a remotely configured number of times. The product is published
 * on every attempt and cleared once polling ends. On success it refreshes user data and returns
 * true.
 */
package com.velrato.feature_payment.domain

import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import com.velrato.rep_user.domain.usecases.RefreshUserDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckPaymentStatusUseCase @Inject constructor(
    private val paymentStatusChecker: PaymentStatusChecker,
    private val refreshUserDataUseCase: RefreshUserDataUseCase,
    esimRemoteConfigRepo: EsimRemoteConfigRepo,
) {

    /**
     * Both settings are read once at construction, so later config changes do not reach this
     * instance.
     */
    private val maxAttempts = esimRemoteConfigRepo.paymentConfig.retriesCount
    private val delaySeconds = esimRemoteConfigRepo.paymentConfig.retryDelaySec

    suspend operator fun invoke(product: PaymentStatusChecker.PaymentProduct.SecondPhone): Boolean {
        return withContext(Dispatchers.IO) {
            // Polls the payment status until it is paid or the attempts run out, waiting between attempts
            val delayMs = delaySeconds * 1000L
            // A zero or negative attempt count skips the loop and returns false without any
            // request.
            var safeMaxAttempts = maxAttempts
            while (safeMaxAttempts > 0) {
                val paid = paymentStatusChecker.awaitPaymentStatus(product)
                // Publish the product that is being checked
                paymentStatusChecker.checkPaymentStatus(product)

                if (paid) {
                    // Clear the published product before refreshing the user data
                    paymentStatusChecker.checkPaymentStatus(null)
                    refreshUserDataUseCase.refreshUserData()
                    return@withContext true
                }

                // With 3 attempts and 2 delay seconds, delayMs is 2000: three unpaid checks each
                // sleep 2000 ms, including the last before returning false.
                safeMaxAttempts--
                @Suppress("BlockingMethodInNonBlockingContext")
                Thread.sleep(delayMs)
            }
            // No attempt succeeded: clear the published product
            paymentStatusChecker.checkPaymentStatus(null)
            return@withContext false
        }
    }

}
