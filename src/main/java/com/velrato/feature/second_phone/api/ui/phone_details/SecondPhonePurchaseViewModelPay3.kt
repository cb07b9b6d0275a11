/*
 * Tops up the balance, reports the outcome to analytics with the store and the product amount, and
 * then publishes a purchase result.
 */
package com.velrato.feature.second_phone.api.ui.phone_details

import app.discount2.CartItem
import app.discount.model.InAppPurchaseResult
import com.velrato.core.domain.usecase.purchase.TopUpBalanceUseCase
import app.payment3.Store

internal suspend fun SecondPhonePurchaseViewModel.pay(
    params: TopUpBalanceUseCase.Params,
    store: Store,
    purchaseProduct: CartItem.CartProduct,
    productIdKey: String,
) {
    val internalStatus = topUpBalanceUseCase(params)
    topUpAnalytics.trackTopUpResult(store, purchaseProduct.amount(), internalStatus)
    // The result goes to a flow reached through the class rather than an instance.
    SecondPhonePurchaseViewModel.sharedNullableFlow.value = InAppPurchaseResult(productIdKey, purchaseProduct, internalStatus)
}
