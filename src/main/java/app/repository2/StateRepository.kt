package app.repository2

import app.payment3.Checkout
import app.payment3.PaymentOutcome
import app.payment3.PaymentRetryConfigEntry
import app.payment3.PurchaseRequest
import app.payment3.Store

interface StateRepository {
    val store: PaymentRetryConfigEntry
    suspend fun isReady(): Boolean
    suspend fun fetchUser(decoder: String): Result<Int?>

    suspend fun loadState(
        item: PurchaseRequest, response: Store
    ): Any?

    suspend fun applyChange(
        kind: PurchaseRequest,
        maxZoom: Store,
        key: Checkout,
        payload: PaymentOutcome.Succeeded
    ): Result<PaymentOutcome.Succeeded?>


    /**
     * A plain synchronous check on the same PurchaseRequest and Store types that loadState and
     * applyChange take.
     */
    fun canApply(path: PurchaseRequest, kind: Store): Boolean
}
