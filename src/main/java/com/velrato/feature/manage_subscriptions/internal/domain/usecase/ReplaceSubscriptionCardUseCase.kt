/*
 * Replaces a subscription's card through a web-redirect checkout. It loads an entry for the id via
 * countItems to get the pay URL, builds the checkout, picks the first gateway whose isEligible
 * accepts it, and fetches a request token. The chosen gateway's redeemCoupon launches the
 * checkout, and loadPage with the same token returns a PaymentOutcome, which is mapped onto a
 * CheckoutResult. Once the token has been fetched, setToken is called with it on every exit.
 */
package com.velrato.feature.manage_subscriptions.internal.domain.usecase

import billing.entry.CheckoutResult
import java.util.concurrent.CancellationException
import timber.log.Timber
import messages.ErrorMessages
import app.model3.Result2
import app.payment3.Checkout
import app.payment3.PaymentOutcome
import app.repository2.CouponGateway
import app.repository2.TokenStore
import app.storage2.ItemStore
import app.usecase.UseCase

class ReplaceSubscriptionCardUseCase(
    private val repository: ItemStore,
    private val checkoutResults: TokenStore,
    private val launchers: Set<@JvmSuppressWildcards CouponGateway>,
) : UseCase<Int, CheckoutResult> {

    override suspend fun invoke(params: Int): CheckoutResult {
        val entry = when (val loaded = repository.countItems(params)) {
            is Result2.Success -> loaded.data
            is Result2.Failure -> return CheckoutResult.Failed(loaded.message)
            // NetworkFailure carries no message, so the checkout fails with a null message.
            Result2.NetworkFailure -> return CheckoutResult.Failed(null)
        }
        val checkout = Checkout.WebRedirectCheckout(
            paymentId = ErrorMessages.paymentId(params, "replace-card-"),
            payUrl = entry.payUrl,
            successUrl = "https://app.example/success",
            failedUrl = "https://app.example/failed",
            null,
        )
        // The injected set's iteration order decides which gateway wins when several are eligible.
        // If none is eligible, the checkout fails with a null message.
        val launcher = launchers.firstOrNull { it.isEligible(checkout) }
            ?: return CheckoutResult.Failed(null)

        val requestId = checkoutResults.getToken()
        return try {
            if (!launchSafely(launcher, checkout, requestId)) {
                return CheckoutResult.Failed(null)
            }
            when (val result: PaymentOutcome = checkoutResults.loadPage(requestId)) {
                is PaymentOutcome.Succeeded -> CheckoutResult.Succeeded
                PaymentOutcome.Cancelled -> CheckoutResult.Cancelled
                is PaymentOutcome.Declined -> CheckoutResult.Failed(result.message)
                is PaymentOutcome.Failed -> CheckoutResult.Failed(result.message)
            }
        } finally {
            checkoutResults.setToken(requestId)
        }
    }

    private suspend fun launchSafely(
        launcher: CouponGateway,
        checkout: Checkout.WebRedirectCheckout,
        requestId: String,
    ): Boolean {
        // Any non-cancellation exception from the launch is logged with the gateway's class name
        // and treated like a false return, so the caller fails with a null message.
        return try {
            launcher.redeemCoupon(checkout, requestId)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Exception) {
            Timber.e(ex, "Replace card checkout launch failed: ${launcher::class.simpleName}")
            false
        }
    }
}
