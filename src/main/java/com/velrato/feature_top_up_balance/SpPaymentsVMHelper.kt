/*
 * Routes each top-up payment method to its own injected handler, passing the product, the caller's
 * coroutine scope and the UI callbacks straight through. The helper keeps no state of its own, and
 * every outcome reaches the caller only through the error, loading and success callbacks the
 * handler invokes. The argument order differs between methods, so check the handler signature when
 * editing a call.
 */
package com.velrato.feature_top_up_balance

import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.CoroutineScope
import com.velrato.feature_top_up_balance.domain.ProductWithCurrency
import com.velrato.feature_top_up_balance.domain.handlers.BinanceSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.EcommPaySpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.PayPalSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.ThedexSpPaymentHandler
import com.velrato.feature_top_up_balance.domain.handlers.WebPaySpPaymentHandler
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SpPaymentsVMHelper @Inject constructor(
    private val binanceHandler: BinanceSpPaymentHandler,
    private val ecommPayHandler: EcommPaySpPaymentHandler,
    private val payPalHandler: PayPalSpPaymentHandler,
    private val thedexHandler: ThedexSpPaymentHandler,
    private val webPayHandler: WebPaySpPaymentHandler,
) {
    /**
     * Forwards unchanged to the Binance handler; the error callback gets the message paired with
     * whether the product has Google ProductDetails.
     */
    fun payBinance(
        inApp: ProductWithCurrency.InApp,
        viewModelScope: CoroutineScope,
        errorCallback: (messageWithDebug: Pair<String, Boolean>) -> Unit,
        loadingCallback: (loading: Boolean) -> Unit,
        successCallback: () -> Unit,
    ) {
        binanceHandler.pay(inApp, viewModelScope, errorCallback, loadingCallback, successCallback)
    }

    /**
     * Unlike the other methods, success comes before error here, while both flags go to the
     * handler untouched.
     */
    fun payEcommPay(
        inApp: ProductWithCurrency.InApp,
        viewModelScope: CoroutineScope,
        successCallback: () -> Unit,
        errorCallback: (messageWithDebug: Pair<String, Boolean>) -> Unit,
        loadingCallback: (loading: Boolean) -> Unit,
        isTaxProduct: Boolean,
        isEmailAutomatic: Boolean,
    ) {
        ecommPayHandler.pay(inApp, viewModelScope, successCallback, errorCallback, loadingCallback, isTaxProduct, isEmailAutomatic)
    }

    /**
     * The only method that takes a FragmentActivity, which it passes first to the PayPal handler
     * along with the usual scope and callbacks.
     */
    fun payPayPal(
        activity: FragmentActivity,
        inApp: ProductWithCurrency.InApp,
        viewModelScope: CoroutineScope,
        errorCallback: (messageWithDebug: Pair<String, Boolean>) -> Unit,
        loadingCallback: (loading: Boolean) -> Unit,
        successCallback: () -> Unit,
    ) {
        payPalHandler.pay(activity, inApp, viewModelScope, errorCallback, loadingCallback, successCallback)
    }

    /**
     * Same shape as payBinance, forwarded to the Thedex handler.
     */
    fun payThedex(
        inApp: ProductWithCurrency.InApp,
        viewModelScope: CoroutineScope,
        errorCallback: (messageWithDebug: Pair<String, Boolean>) -> Unit,
        loadingCallback: (loading: Boolean) -> Unit,
        successCallback: () -> Unit,
    ) {
        thedexHandler.pay(inApp, viewModelScope, errorCallback, loadingCallback, successCallback)
    }

    /**
     * Same shape as payBinance, forwarded to the WebPay handler.
     */
    fun payWebPay(
        inApp: ProductWithCurrency.InApp,
        viewModelScope: CoroutineScope,
        errorCallback: (messageWithDebug: Pair<String, Boolean>) -> Unit,
        loadingCallback: (loading: Boolean) -> Unit,
        successCallback: () -> Unit,
    ) {
        webPayHandler.pay(inApp, viewModelScope, errorCallback, loadingCallback, successCallback)
    }
}
