/*
 * Polls paymentRepository.fetchUser with the given string until it yields a Success holding true,
 * giving up with false after the retry count set in the repository's store.
 */
package com.velrato.core.domain.usecase.payment

import app.model3.Result2 as AuthResult
import app.repository2.StateRepository as PaymentRepository
import app.usecase.UseCase
import kotlinx.coroutines.delay

class ConfirmPaymentUseCase(private val paymentRepository: PaymentRepository) : UseCase<String, Boolean> {

    override suspend operator fun invoke(params: String): Boolean {
        val config = paymentRepository.store
        // Polls the payment state, waiting between attempts except after the last one
        repeat(config.retryCount) {
            val userResult = paymentRepository.fetchUser(params)
            if (userResult is AuthResult.Success && userResult.value) return true
            if (it < config.retryCount - 1)
                // With retryDelaySec 2 each wait is 2000 ms; a retryCount of zero or less skips
                // the loop entirely and returns false.
                delay(config.retryDelaySec * 1000L)
        }
        return false
    }
}
