/*
 * Runs one payment end to end: it checks that the repository supports the method and purpose,
 * starts a checkout, picks a launcher and launches it with a callback token, waits for the outcome
 * page, and on success applies the change through the repository. Each step depends on the one
 * before it, and every exit returns a PaymentResult. Failures before a checkout exists carry a
 * null payment id, and later failures carry the checkout's id.
 */
package com.velrato.core.domain.usecase.payment

import logging.Logger2
import app.model3.Result2
import app.payment3.Checkout
import app.payment3.CheckoutStart
import app.payment3.Failure
import app.payment3.PaymentOutcome
import app.payment3.PaymentResult
import app.repository2.CouponGateway
import app.repository2.StateRepository
import app.repository2.TokenStore
import app.usecase.UseCase
import java.util.concurrent.CancellationException

class ProcessPaymentUseCase(
    private val paymentRepository: StateRepository,
    private val checkoutResults: TokenStore,
    private val launchers: Set<CouponGateway>
) : UseCase<ProcessPaymentUseCase.Params, PaymentResult> {

    data class Params(
        val method: app.payment3.Store,
        val purpose: app.payment3.PurchaseRequest
    )

    override suspend fun invoke(params: Params): PaymentResult {
        if (!paymentRepository.canApply(params.method, params.purpose)) {
            return PaymentResult.Failed(null, Failure.Unsupported(params.method, params.purpose))
        }

        val started = when (val result = paymentRepository.loadState(params.method, params.purpose)) {
            is CheckoutStart.Failed -> return PaymentResult.Failed(null, result.failure)
            is CheckoutStart.Started -> result.checkout
        }

        /**
         * Only the first eligible launcher in the set's iteration order is used. If none is
         * eligible, the result is Unsupported, but it still carries the started payment id.
         */
        val launcher = launchers.firstOrNull { it.isEligible(started) }
            ?: return PaymentResult.Failed(
                started.paymentId,
                Failure.Unsupported(params.method, params.purpose)
            )
        val callback = checkoutResults.getToken()
        // The callback token is released however the checkout ends, including on exceptions.
        val outcome = try {
            if (!launchSafely(launcher, started, callback)) {
                // Returning from inside the try still runs the finally block, so the token is
                // handed back even when the launch fails.
                return PaymentResult.Failed(started.paymentId, Failure.LaunchFailed)
            }
            checkoutResults.loadPage(callback)
        } finally {
            checkoutResults.setToken(callback)
        }
        return when (outcome) {
            is PaymentOutcome.Succeeded -> complete(params, started, outcome)
            PaymentOutcome.Cancelled -> PaymentResult.Cancelled(started.paymentId)
            is PaymentOutcome.Declined -> PaymentResult.Declined(started.paymentId, outcome.message)
            is PaymentOutcome.Failed -> PaymentResult.Failed(started.paymentId, Failure.Provider(outcome.message))
        }
    }

    /**
     * Maps the three Result2 cases from applyChange onto PaymentResult, keeping the checkout's
     * payment id on both failure kinds.
     */
    private suspend fun complete(
        params: Params,
        checkout: Checkout,
        outcome: PaymentOutcome.Succeeded
    ): PaymentResult =
        when (val applied = paymentRepository.applyChange(params.method, params.purpose, checkout, outcome)) {
            is Result2.Success -> PaymentResult.Succeeded(applied.value)
            is Result2.Failure -> PaymentResult.Failed(checkout.paymentId, Failure.ApiError(applied.message))
            Result2.NetworkFailure -> PaymentResult.Failed(checkout.paymentId, Failure.NetworkError)
        }

    private suspend fun launchSafely(
        launcher: CouponGateway,
        checkout: Checkout,
        callback: String
    ): Boolean =
        try {
            launcher.redeemCoupon(checkout, callback)
        } catch (error: CancellationException) {
            // Cancellation is rethrown so coroutine cancellation is not swallowed. Any other
            // exception is logged and treated like a launcher that returned false.
            throw error
        } catch (error: Exception) {
            Logger2.logger.e(error, "Checkout launch failed: ${launcher::class.simpleName}")
            false
        }
}
