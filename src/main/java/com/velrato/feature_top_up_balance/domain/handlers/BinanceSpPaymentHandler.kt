/*
 * Runs a Binance top-up for one in-app product. It logs a click event, asks the backend to create
 * an order for the product's coin price, and opens the checkout through the navigator. It then
 * listens to web-view payment statuses for that checkout and confirms a reported success with a
 * separate status check. The caller hears about every outcome only through the three callbacks.
 * The Boolean in each error pair is true when the product has productDetails.
 */
package com.velrato.feature_top_up_balance.domain.handlers

import kotlinx.coroutines.CoroutineScope
import com.velrato.core_network.NetworkConsts
import com.velrato.core_resources.domain.ResourceProvider
import com.velrato.feature_analytics.domain.AnalyticsManager
import com.velrato.feature_analytics.domain.AnalyticsValue
import com.velrato.feature_payment.domain.CheckPaymentStatusUseCase
import com.velrato.feature_payment.domain.PaymentStatusChecker
import com.velrato.feature_payment.domain.WebViewPaymentManager
import com.velrato.feature_top_up_balance.R
import com.velrato.feature_top_up_balance.domain.BinanceTopUpUseCase
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.lib_android_base.navigation.NavControllerHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

class BinanceSpPaymentHandler @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val binanceTopUpUseCase: BinanceTopUpUseCase,
    private val binancePayNavigator: BinancePayNavigator,
    private val webViewPaymentManager: WebViewPaymentManager,
    private val checkPaymentStatusUseCase: CheckPaymentStatusUseCase,
    private val resProvider: ResourceProvider,
) {

    fun pay(
        inApp: ProductWithCurrency.InApp,
        scope: CoroutineScope,
        errorCallback: (Pair<String, Boolean>) -> Unit,
        loadingCallback: (Boolean) -> Unit,
        successCallback: () -> Unit
    ) {
        // Loading is switched on before the order request, and every branch of the order result
        // switches it off again.
        loadingCallback(true)

        val purchaseSourceKey = analyticsManager.getSource("SOURCE_KEY_TOP_UP")

        // Products without productDetails are logged with the literal text "null" as their product
        // id.
        val productId = inApp.productDetails?.productId ?: "null"
        analyticsManager.logEvent("topup_click",
            mapOf("source" to AnalyticsValue.StringVal(purchaseSourceKey),
                "payment_type" to AnalyticsValue.StringVal("binance"),
                "price" to AnalyticsValue.StringVal(inApp.priceWithDiscount.toString()),
                "product_id" to AnalyticsValue.StringVal(productId),
                "currency" to AnalyticsValue.StringVal(inApp.currency)
            ))

        scope.launch {
            // The order is created for inApp.priceCoins, while the analytics event and the
            // navigator both receive priceWithDiscount.
            val result = binanceTopUpUseCase.topUp(inApp.priceCoins)
            when (result) {
                is OperationResult.ResultSuccess -> {
                    // Loading is cleared before the checkout opens, so while the user is paying,
                    // only checkPaymentStatus turns it back on.
                    loadingCallback(false)
                    val data = result.data

                    binancePayNavigator.openBinancePayment(
                        orderId = data.paymentId,
                        successUrl = NetworkConsts.smsSuccessUrl,
                        failUrl = NetworkConsts.smsFailUrl,
                        checkoutUrl = data.payUrl,
                        priceWithDiscount = inApp.priceWithDiscount
                    )

                    // Collect payment statuses as long as they belong to this payment
                    val currentPaymentId = data.paymentId
                    // takeWhile ends the collection at the first status whose paymentId is not
                    // this order id, so a later payment's statuses never reach this product's
                    // callbacks. If the first status emitted belongs to another payment,
                    // collection stops at once and no callback fires. Each matching Success status
                    // runs its own server check.
                    webViewPaymentManager.paymentStatusFlow()
                        .takeWhile { it.paymentId == currentPaymentId }
                        .collect { status ->
                            when (status) {
                                is WebViewPaymentManager.PaymentStatus.Success -> checkPaymentStatus(
                                    currentPaymentId,
                                    inApp,
                                    errorCallback,
                                    loadingCallback,
                                    successCallback
                                )

                                is WebViewPaymentManager.PaymentStatus.Error -> {
                                    // A web-view error always reports the generic top-up message,
                                    // not a backend one.
                                    loadingCallback(false)
                                    errorCallback(
                                        Pair(
                                            resProvider.getString(R.string.err_top_up),
                                            inApp.productDetails != null
                                        )
                                    )
                                }

                                is WebViewPaymentManager.PaymentStatus.Canceled -> {
                                    // A cancel only clears loading, and the error callback is not
                                    // called.
                                    loadingCallback(false)
                                }

                                is WebViewPaymentManager.PaymentStatus.InProgress -> {
                                    // Keep waiting for a final status
                                }
                            }
                        }
                }

                is OperationResult.ResultError -> {
                    // The backend's message is shown when present, and the generic top-up text is
                    // used when it is null.
                    loadingCallback(false)
                    errorCallback(
                        Pair(
                            result.message ?: resProvider.getString(R.string.err_top_up),
                            inApp.productDetails != null
                        )
                    )
                }

                is OperationResult.ResultNetworkError -> {
                    // Network failures get the no-internet text rather than the generic top-up
                    // error.
                    loadingCallback(false)
                    errorCallback(
                        Pair(
                            resProvider.getString(R.string.err_no_internet),
                            inApp.productDetails != null
                        )
                    )
                }
            }
        }
    }

    /**
     * Confirms a success reported by the web view by passing the order id, wrapped as
     * SecondPhone, to the status use case. Loading stays on while the check runs. A true result
     * calls successCallback, and false reports the generic top-up error.
     */
    private suspend fun checkPaymentStatus(
        paymentId: String,
        product: ProductWithCurrency.InApp,
        errorCallback: (Pair<String, Boolean>) -> Unit,
        loadingCallback: (Boolean) -> Unit,
        successCallback: () -> Unit
    ) {
        loadingCallback(true)
        val result =
            checkPaymentStatusUseCase(PaymentStatusChecker.PaymentProduct.SecondPhone(paymentId))
        when (result) {
            true -> {
                loadingCallback(false)
                successCallback()
            }

            false -> {
                loadingCallback(false)
                errorCallback(
                    Pair(
                        resProvider.getString(R.string.err_top_up),
                        product.productDetails != null
                    )
                )
            }
        }
    }

    /**
     * Implemented by the navigation layer to open the checkout. pay passes
     * NetworkConsts.smsSuccessUrl and smsFailUrl as successUrl and failUrl, together with the
     * order id and checkout URL from the order response.
     */
    interface BinancePayNavigator : NavControllerHolder {
        fun openBinancePayment(
            orderId: String,
            successUrl: String,
            failUrl: String?,
            checkoutUrl: String,
            priceWithDiscount: Double
        )
    }
}
