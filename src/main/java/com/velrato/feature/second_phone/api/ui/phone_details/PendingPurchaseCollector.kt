/*
 * Handles an in-app purchase result only when its token equals the one stored under the pending
 * token key. It passes that key to c, removes the token from the view model's shared pendingTokens
 * and pendingPurchases, and clears the shared nullable flow. It then maps the payment result:
 * success sets loading, cancel clears isLoading, and decline or failure clears isLoading and
 * reports the product with an error message.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import kotlinx.coroutines.flow.FlowCollector
import payment.Failure
import app.payment3.PaymentResult
import app.discount.model.InAppPurchaseResult
import viewstate.notify

class PendingPurchaseCollector(
    private val model: SecondPhonePurchaseViewModel,
) : FlowCollector<InAppPurchaseResult> {
    override suspend fun emit(value: InAppPurchaseResult) {
        val token = value.token
        val savedToken = model.savedState.b<String>("sp_purchase_pending_token")
        // A null stored token or a different token makes this return early, leaving all state
        // untouched.
        if (savedToken == null || token != savedToken) return
        model.savedState.c("sp_purchase_pending_token")
        SecondPhonePurchaseViewModel.pendingTokens.remove(token)
        SecondPhonePurchaseViewModel.pendingPurchases.remove(token)
        // Clears the pending result only if it is still this one
        SecondPhonePurchaseViewModel.sharedNullableFlow.compareAndSet(value, null)

        val product = value.product
        when (val result = value.result) {
            is PaymentResult.Succeeded -> model.setLoading(true)
            is PaymentResult.Cancelled -> {
                model.purchaseData = model.purchaseData.copy(isLoading = false)
                notify(model)
            }
            is PaymentResult.Declined, is PaymentResult.Failed -> {
                model.purchaseData = model.purchaseData.copy(isLoading = false)
                notify(model)
                val errorMsg = when (result) {
                    is PaymentResult.Declined -> result.message
                    is PaymentResult.Failed -> when (val reason = result.reason) {
                        Failure.NetworkError -> model.resources.getString(R.string.payment_error_network)
                        is Failure.ApiError -> reason.message
                        is Failure.Provider -> reason.message
                        else -> null
                    }
                    else -> null
                }
                // Declines and ApiError or Provider failures pass their own message; any other
                // failure reason or a null message gets the generic failure string.
                model.onPurchaseFailed(product, errorMsg ?: model.resources.getString(R.string.payment_error_failed))
            }
        }
    }
}
