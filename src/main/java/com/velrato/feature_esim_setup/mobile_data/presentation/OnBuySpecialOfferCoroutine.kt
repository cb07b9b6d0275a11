/*
 * Runs one checkout on collaborators shared through the view model. It converts the plan to an
 * offer, logs an initiation event, executes the purchase use case and tracks the result. It then
 * clears isPurchaseLoading and reacts to the CheckoutResult. A success reloads data without
 * showing loading, a cancellation does nothing, and every other outcome emits a ShowError effect.
 */
package com.velrato.feature_esim_setup.mobile_data.presentation

import app.model3.SpecialOffer
import app.payment3.PurchaseRequest
import app.payment3.Store
import analytics.topup.PlanPurchaseTracker
import com.velrato.core.domain.usecase.purchase.PurchaseBundleUseCase
import app.payment3.CheckoutResult

/**
 * Buys a special offer with the card payment option for [MobileDataMainViewModel],
 * tracks the purchase and reports the outcome.
 */

internal class OnBuySpecialOfferCoroutine(private val plan: SpecialOffer, private val viewModel: MobileDataMainViewModel) {
    suspend operator fun invoke() {
            val offer = plan.toOffer()
            // The same source object goes into the tracked purchase and the use case params, so
            // analytics and checkout record the same payment route.
            val source = Store.Routed("card")

            val purchase = PlanPurchaseTracker.Purchase(
                offer, source, 0, false, null
            )

            viewModel.bundlePurchaseAnalytics.analyticsManager.logEvent(
                "plan_purchase_initiated", viewModel.bundlePurchaseAnalytics.buildEventProperties(purchase)
            )

            val params = PurchaseBundleUseCase.Params(
                method = source,
                purpose = PurchaseRequest.BundlePurchase(offer.paymentCode, null, null, false),
                markAsReactivated = false,
                expectsBonus = viewModel.bonusOffer?.meetsMinAmount(offer.price, offer.currency) == true
            )

            val result = viewModel.purchaseBundleUseCase.execute(params)
            viewModel.bundlePurchaseAnalytics.trackPurchaseResult(purchase, result)

            // The flag is cleared before branching, so every outcome ends the purchase loading
            // state, including Cancelled.
            viewModel.updateState { copy(isPurchaseLoading = false) }

            when (result) {
                is CheckoutResult.Success -> viewModel.loadData(showLoadingOnEmpty = false)
                is CheckoutResult.Error -> viewModel.sendEffect(SetupEffect.ShowError(result.message ?: viewModel.resProvider.getString(
                    com.velrato.feature_esim_setup.mobile_data.R.string.purchase_failed)))
                // Cancellation is silent: there is no reload and no error effect.
                CheckoutResult.Cancelled -> {}
                CheckoutResult.MethodUnavailable -> viewModel.sendEffect(SetupEffect.ShowError(viewModel.resProvider.getString(
                    com.velrato.feature_esim_setup.mobile_data.R.string.purchase_failed)))
                CheckoutResult.NetworkError -> viewModel.sendEffect(SetupEffect.ShowError(viewModel.resProvider.getString(
                    com.velrato.feature_esim_setup.mobile_data.R.string.error_network_failed)))
            }
        }
}
