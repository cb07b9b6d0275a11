/*
 * Turns WebView page events into Compose state and payment actions for the APS screen. The
 * MutableState objects come from ApsPageView, so writing them here recomposes that screen.
 * isLoading drives the spinner, and an SSL error stores its handler and raises the dialog.
 */
package com.renbero.msdk.ui.presentation.main.screens.aps

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.renbero.msdk.core.domain.interactors.pay.aps.ApsSaleRequest
import com.renbero.msdk.ui.presentation.main.MainViewModel
import com.renbero.msdk.ui.presentation.main.PaymentMethodsViewModel
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod

class ApsWebViewClient(
    private val paymentUrl: String,
    private val paymentMethodsViewModel: PaymentMethodsViewModel,
    private val method: UIPaymentMethod.UIApsPaymentMethod,
    private val mainViewModel: MainViewModel,
    private val isLoading: MutableState<Boolean>,
    private val sslErrorHandler: MutableState<SslErrorHandler?>,
    private val showSslErrorAlert: MutableState<Boolean>
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        isLoading.value = false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        isLoading.value = true
        if (url != null) {
            // This is a substring match. Every page start whose URL lacks paymentUrl, each
            // redirect included, selects the method and runs the sale again.
            if (!url.contains(paymentUrl)) { // Leaving the payment page sends the sale request
                paymentMethodsViewModel.selectMethod(method)
                mainViewModel.payInteractor.execute(ApsSaleRequest(method.paymentMethod.code))
            }
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // The handler is left unanswered here. The dialog in ApsPageView later calls cancel on it.
        sslErrorHandler.value = handler
        showSslErrorAlert.value = true
    }
}
