/*
 * Starts an EcommPay balance top-up and reports its outcome through caller-supplied callbacks. pay
 * turns loading on, logs a "topup_click" analytics event, and launches continueEcommpayPayment in
 * the caller's scope. continueEcommpayPayment asks the top-up use case to charge the product's
 * coin price, then maps the result to the success, error and loading callbacks.
 */
package com.velrato.feature_top_up_balance.domain.handlers

import kotlinx.coroutines.CoroutineScope
import com.velrato.core_resources.R
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import com.velrato.feature_top_up_balance.domain.TopUpPaymentUseCase
import com.velrato.feature_user_checkout.domain.UserCheckoutManager
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.navigation.NavControllerHolder
import javax.inject.Inject
import kotlinx.coroutines.launch

class EcommPaySpPaymentHandler @Inject constructor(
    private val analytics: AnalyticsManager,
    private val topUpUseCase: TopUpPaymentUseCase,
    private val resourceProvider: ResourceProvider,
    private val userCheckoutManager: UserCheckoutManager,
    private val navigator: EcommPayNavigator
) {

    private suspend fun continueEcommpayPayment(product: ProductWithCurrency.InApp, successCallback: () -> Unit, errorCallback: (Pair<String,Boolean>) -> Unit, loadingCallback: (Boolean) -> Unit, isSourceOffer: Boolean, isCallForPurchaseResult: Boolean) {
        // The three result branches are the only ones the when handles, and each ends by calling
        // one or more callbacks.
        when (val result = topUpUseCase.topUp(product.priceCoins, isCallForPurchaseResult)) {
            is OperationResult.ResultSuccess -> {
                // A successful call whose data is false is treated as a quiet failure: no success
                // or error callback, only loading off.
                if (result.data == true) {
                    successCallback.invoke()
                    // On success, loading is turned off here only when the payment came from an
                    // offer; otherwise it stays on.
                    if (isSourceOffer) loadingCallback.invoke(false)
                } else {
                    loadingCallback.invoke(false)
                }
            }
            is OperationResult.ResultError -> {
                // The server's message wins; the localized fallback is used only when it is null.
                val message = result.message ?: resourceProvider.getString(R.string.error_ecommpay_payment)
                // The Boolean in the pair is true exactly when the product carries productDetails.
                errorCallback.invoke(Pair(message, product.productDetails != null))
                loadingCallback.invoke(false)
            }
            is OperationResult.ResultNetworkError -> {
                // Network errors always show the no-internet text.
                val message = resourceProvider.getString(R.string.error_no_internet)
                errorCallback.invoke(Pair(message, product.productDetails != null))
                loadingCallback.invoke(false)
            }
        }
    }

    fun pay(inApp: ProductWithCurrency.InApp,
            scope : CoroutineScope,
            successCallback: () -> Unit,
            errorCallback: (Pair<String,Boolean>) -> Unit,
            loadingCallback: (Boolean) -> Unit,
            isSourceOffer: Boolean,
            isCallForPurchaseResult: Boolean
    ) {
        // Loading is shown before the analytics and launch steps.
        loadingCallback.invoke(true)

        val sourceKey = analytics.getSource("SOURCE_KEY_TOP_UP")
        val params = mapOf(
            Pair("source", AnalyticsValue.StringVal(sourceKey)),
            Pair("payment_type", AnalyticsValue.StringVal("ecommpay")),
            Pair("price", AnalyticsValue.StringVal(inApp.priceWithDiscount.toString())),
            Pair("currency", AnalyticsValue.StringVal(inApp.currency)),
            Pair("product_id", AnalyticsValue.StringVal(inApp.productDetails?.productId.orEmpty()))
        )
        analytics.logEvent("topup_click", params)

        // pay returns at once.
        scope.launch {
            continueEcommpayPayment(inApp, successCallback, errorCallback, loadingCallback, isSourceOffer, isCallForPurchaseResult)
        }
    }


    /**
     * Adds no members of its own to NavControllerHolder.
     */
    interface EcommPayNavigator: NavControllerHolder
}
