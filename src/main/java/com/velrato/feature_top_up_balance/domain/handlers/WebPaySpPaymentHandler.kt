/*
 * Runs a web-based top-up for an in-app product. It logs a click event, asks the backend to create
 * a payment for the product's coin amount, and opens the returned payment URL through the
 * navigator. It then follows web-view payment statuses for that payment id, and on success
 * confirms the payment with a separate status check before calling successCallback. Failures go to
 * errorCallback as a message paired with whether the product has store details. All work runs in
 * the caller's scope, so closing that scope cancels the request and the status collection.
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
import com.velrato.feature_top_up_balance.domain.WebpayTopUpUseCase
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.navigation.NavControllerHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

class WebPaySpPaymentHandler @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val webpayTopUpUseCase: WebpayTopUpUseCase,
    private val webPayNavigator: WebPayNavigator,
    private val webViewPaymentManager: WebViewPaymentManager,
    private val checkPaymentStatusUseCase: CheckPaymentStatusUseCase,
    private val resProvider: ResourceProvider,
) {

    /**
     * The loading indicator is turned on at once and turned off on every branch that ends or hands
     * control to the web page, so callers see no gap between the click and the request.
     */
    fun pay(inApp: ProductWithCurrency.InApp, scope: CoroutineScope, errorCallback: (Pair<String, Boolean>) -> Unit, loadingCallback: (Boolean) -> Unit, successCallback: () -> Unit) {
        loadingCallback(true)
        val source = analyticsManager.getSource("SOURCE_KEY_TOP_UP")
        analyticsManager.logEvent(
            "topup_click",
            mapOf(
                "source" to AnalyticsValue.StringVal(source),
                "payment_type" to AnalyticsValue.StringVal("webpay"),
                "price" to AnalyticsValue.StringVal(inApp.priceWithDiscount.toString()),
                "product_id" to AnalyticsValue.StringVal(inApp.productDetails?.productId ?: "null"),
                "currency" to AnalyticsValue.StringVal(inApp.currency),
            )
        )
        scope.launch {
            // The backend payment is created from priceCoins, while the web page is opened with
            // price.
            when (val result = webpayTopUpUseCase.topUp(inApp.priceCoins)) {
                is OperationResult.ResultSuccess -> {
                    // Loading is cleared before the web page opens, so the indicator is not left
                    // on while the user pays.
                    loadingCallback(false)

                    val topUp = result.data
                    webPayNavigator.openWebPay(topUp.paymentUrl, topUp.paymentId, inApp.price)
                    // Only statuses of this payment are handled; collection ends once another payment shows up
                    webViewPaymentManager.paymentStatusFlow()
                        .takeWhile { it.paymentId == topUp.paymentId }
                        .collect {
                            // A Success status does not stop collection, which ends only when a
                            // status for another payment id arrives or the scope is closed.
                            when(it) {
                                is WebViewPaymentManager.PaymentStatus.Success -> {
                                    checkPaymentStatus(topUp.paymentId, inApp, errorCallback, loadingCallback, successCallback)
                                }
                                is WebViewPaymentManager.PaymentStatus.Error -> {
                                    loadingCallback(false)
                                    // The Boolean is true only when productDetails is non-null,
                                    // and the same rule applies in every error branch.
                                    errorCallback(resProvider.getString(R.string.operation_error) to (inApp.productDetails != null))
                                }
                                is WebViewPaymentManager.PaymentStatus.InProgress -> {}
                                is WebViewPaymentManager.PaymentStatus.Canceled -> {
                                    // A cancel only clears loading and reports no error to the
                                    // caller.
                                    loadingCallback(false)
                                }
                            }
                        }
                }

                is OperationResult.ResultError -> {
                    loadingCallback(false)
                    // The backend's own message is preferred, and the generic error text is used
                    // only when it is null.
                    errorCallback((result.message ?: resProvider.getString(R.string.operation_error)) to (inApp.productDetails != null))
                }

                is OperationResult.ResultNetworkError -> {
                    loadingCallback(false)
                    errorCallback(resProvider.getString(R.string.network_error) to (inApp.productDetails != null))
                }
            }
        }

    }

    /**
     * Shows loading again while the payment id is confirmed. Only a true result reaches
     * successCallback, and false is reported as a generic operation error.
     */
    private suspend fun checkPaymentStatus(paymentId: String, inApp: ProductWithCurrency.InApp, errorCallback: (Pair<String, Boolean>) -> Unit, loadingCallback: (Boolean) -> Unit, successCallback: () -> Unit) {
        loadingCallback(true)
        val success = checkPaymentStatusUseCase.invoke(PaymentStatusChecker.PaymentProduct.SecondPhone(paymentId))
        if (success) {
            loadingCallback(false)
            successCallback()
        } else {
            loadingCallback(false)
            errorCallback(resProvider.getString(R.string.operation_error) to (inApp.productDetails != null))
        }
    }

    interface WebPayNavigator : NavControllerHolder {
        fun openWebPay(paymentUrl: String, paymentId: String, price: Double)
    }
}
