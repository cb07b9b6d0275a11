package app.repository2

import app.model3.Result2
import app.payment3.Checkout
import app.payment3.CheckoutStart
import app.payment3.PaymentOutcome
import app.payment3.PaymentRetryConfigEntry
import app.payment3.PurchaseRequest
import app.payment3.Store

/**
 * The payment repository, in the forms its callers use (core ProcessPaymentUseCase, GetCheckoutMethodsUseCase,
 * ConfirmPaymentUseCase): whether a method serves a purpose, starting a checkout, applying a paid change (its payment
 * id), Google Pay readiness, the retry config and whether a payment was paid.
 */
interface StateRepository {
    val store: PaymentRetryConfigEntry
    suspend fun isReady(): Boolean
    suspend fun fetchUser(paymentId: String): Result2<Boolean>

    suspend fun loadState(
        method: Store, purpose: PurchaseRequest
    ): CheckoutStart

    suspend fun applyChange(
        method: Store,
        purpose: PurchaseRequest,
        checkout: Checkout,
        outcome: PaymentOutcome.Succeeded
    ): Result2<String>


    /**
     * A plain synchronous check on the same PurchaseRequest and Store types that loadState and
     * applyChange take.
     */
    fun canApply(method: Store, purpose: PurchaseRequest): Boolean
}
