/*
 * Runs a Thedex web top-up for one in-app product. It logs a click event, requests a payment from
 * ThedexTopUpUseCase and opens the returned payment page through ThedexNavigator. It then listens
 * to WebViewPaymentManager status updates and, on success, confirms the payment with
 * CheckPaymentStatusUseCase. All of this work runs in the caller's coroutine scope, and results
 * reach the caller only through the loading, error and success callbacks. Every error callback
 * gets a message paired with a flag that is true when the product has productDetails.
 */
package com.velrato.feature_top_up_balance.domain.handlers

import kotlinx.coroutines.CoroutineScope
import com.velrato.core_resources.R
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_payment.domain.CheckPaymentStatusUseCase
import com.velrato.feature_payment.domain.PaymentStatusChecker
import com.velrato.feature_payment.domain.WebViewPaymentManager
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import com.velrato.feature_top_up_balance.domain.ThedexTopUpUseCase
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.navigation.NavControllerHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

class ThedexSpPaymentHandler @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val thedexTopUpUseCase: ThedexTopUpUseCase,
    private val thedexNavigator: ThedexNavigator,
    private val webViewPaymentManager: WebViewPaymentManager,
    private val checkPaymentStatusUseCase: CheckPaymentStatusUseCase,
    private val resProvider: ResourceProvider,
) {

    /**
     * Returns at once after launching a coroutine in the given scope. Each branch that finishes
     * the flow clears loading first, so the caller's indicator never stays on after an error,
     * cancel or confirmed payment.
     */
    fun pay(
        inApp: ProductWithCurrency.InApp,
        scope: CoroutineScope,
        errorCallback: (messageWithDebug: Pair<String, Boolean>) -> Unit,
        loadingCallback: (isLoading: Boolean) -> Unit,
        successCallback: () -> Unit,
    ) {
        // Loading is shown before the analytics event and the network call, so the caller sees it
        // during the whole top-up request.
        loadingCallback(true)
        analyticsManager.logEvent(
            "topup_click", mapOf(
                "source" to AnalyticsValue.StringVal(analyticsManager.getSource("SOURCE_KEY_TOP_UP")),
                "payment_type" to AnalyticsValue.StringVal("thedex"),
                "price" to AnalyticsValue.StringVal(inApp.priceWithDiscount.toString()),
                "product_id" to AnalyticsValue.StringVal(inApp.productDetails?.productId ?: "null"),
                "currency" to AnalyticsValue.StringVal(inApp.currency)
            )
        )
        scope.launch {
            // The top-up request is sized in coins (priceCoins), while navigation below receives
            // the product's price.
            when (val result = thedexTopUpUseCase.topUp(inApp.priceCoins)) {
                is OperationResult.ResultSuccess -> {
                    // Loading ends before navigating because from here on the status flow, not
                    // this call, drives the outcome.
                    loadingCallback(false)
                    val paymentInfo = result.data
                    thedexNavigator.navigateToPayment(
                        paymentInfo.payUrl,
                        paymentInfo.successUrl,
                        paymentInfo.paymentId,
                        inApp.price
                    )
                    // takeWhile ends collection at the first status with a different paymentId
                    // rather than skipping it, so any update after that point is not observed.
                    val paymentId = paymentInfo.paymentId
                    // Only react to status updates that belong to this payment
                    webViewPaymentManager.paymentStatusFlow()
                        .takeWhile { it.paymentId == paymentId }
                        .collect { status ->
                            when (status) {
                                is WebViewPaymentManager.PaymentStatus.Error -> {
                                    loadingCallback(false)
                                    val message = resProvider.getString(R.string.msg_error)
                                    errorCallback(message to (inApp.productDetails != null))
                                }

                                is WebViewPaymentManager.PaymentStatus.Canceled -> {
                                    // A cancel only clears loading; neither the error nor the
                                    // success callback is called.
                                    loadingCallback(false)
                                }

                                is WebViewPaymentManager.PaymentStatus.InProgress -> {
                                }

                                is WebViewPaymentManager.PaymentStatus.Success -> {
                                    // A Success status from the web view still goes through a
                                    // server-side check before successCallback runs, and
                                    // collection keeps going afterwards.
                                    checkPaymentStatus(
                                        paymentId, inApp,
                                        errorCallback, loadingCallback, successCallback
                                    )
                                }
                            }
                        }
                }

                is OperationResult.ResultError -> {
                    loadingCallback(false)
                    // A message from the server is preferred; the generic error string is used
                    // only when it is null.
                    val message = result.message ?: resProvider.getString(R.string.msg_error)
                    errorCallback(message to (inApp.productDetails != null))
                }

                is OperationResult.ResultNetworkError -> {
                    loadingCallback(false)
                    val message = resProvider.getString(R.string.msg_error_network)
                    errorCallback(message to (inApp.productDetails != null))
                }
            }

        }
    }

    /**
     * Shows loading again, asks the use case about this paymentId wrapped as a SecondPhone
     * product, then clears loading and reports success when it returns true, or the generic error
     * otherwise.
     */
    private suspend fun checkPaymentStatus(
        paymentId: String,
        selectedInApp: ProductWithCurrency.InApp,
        errorCallback: (messageWithDebug: Pair<String, Boolean>) -> Unit,
        loadingCallback: (isLoading: Boolean) -> Unit,
        paymentSuccessCallback: () -> Unit,
    ) {
        loadingCallback(true)
        val result = checkPaymentStatusUseCase.invoke(
            PaymentStatusChecker.PaymentProduct.SecondPhone(
                paymentId
            )
        )
        if (result) {
            loadingCallback(false)
            paymentSuccessCallback()
        } else {
            loadingCallback(false)
            val message = resProvider.getString(R.string.msg_error)
            errorCallback(message to (selectedInApp.productDetails != null))
        }
    }

    /**
     * Gives the handler the navigation it needs to open the payment page with its pay and success
     * URLs, the payment id and the price.
     */
    interface ThedexNavigator : NavControllerHolder {
        fun navigateToPayment(
            payUrl: String,
            successUrl: String,
            paymentId: String,
            price: Double,
        )
    }
}
