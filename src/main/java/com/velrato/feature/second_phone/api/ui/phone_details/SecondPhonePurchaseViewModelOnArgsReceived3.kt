/*
 * Prepares the purchase screen when arguments arrive. Durations load alongside the initial state,
 * then the duration and selection are reset, pricing and user status are reloaded, and a product
 * is chosen by id.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import app.discount2.CartItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import result.LoadResult
import viewstate.publishState

/**
 * State reset, initial loads & product pre-selection on args received.
 */
internal suspend fun SecondPhonePurchaseViewModel.onArgsReceived(
    scope: CoroutineScope,
    numbersLimit: Int,
    preSelectedProductId: Int
) {
    try {
        // Started before loadInitialState so both loads run at once, and awaited only after the
        // initial state is in place.
        val durationsDeferred = scope.async {
            loadDurations()
        }

        loadInitialState()

        // Any non-success result becomes an empty list, so a failed durations load does not stop
        // the rest of the setup.
        val durations = when (val r = durationsDeferred.await()) {
            is LoadResult.Success -> r.value
            else -> emptyList()
        }

        purchaseData = purchaseData.copy(discountDurations = durations)

        updateState {
            duration = 1
            selectedPurchaseProductIndex = -1
        }

        loadMultiPricing(numbersLimit, enteredCouponCode)
        loadUserStatus()

        val index = purchaseData.products.indexOfFirst { product ->
            when (product) {
                is CartItem.CartProduct.PhoneProduct -> product.id == preSelectedProductId
                is CartItem.CartProduct.PlanProduct -> product.id == preSelectedProductId
                is CartItem.AddOnItem -> product.id == preSelectedProductId
                else -> false
            }
        }

        // Falls back to the first product when the pre-selected one is not in the list
        if (purchaseData.products.isNotEmpty()) {
            selectProductIndex(index.coerceAtLeast(0))
        }
    } finally {
        // This runs on success, exception or cancellation, so every exit clears both number flags
        // and publishes state.
        purchaseData = purchaseData.copy(isNumberNotAvailable = false, isNumberBusy = false)
        publishState()
    }
}
