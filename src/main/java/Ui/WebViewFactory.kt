/*
 * Builds the payment WebView as the factory function, from Context to WebView, that AndroidView
 * calls once. It installs PaymentWebViewClient with the shared states and enables JavaScript, zoom
 * controls and DOM storage. It then registers WebMessageBridge under the name the injected script
 * calls, and loads the URL last.
 */
package Ui

import android.content.Context
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.presentation.main.MainViewModel
import models.UIPaymentMethod.ApsPaymentMethod

class WebViewFactory(
    private val method: ApsPaymentMethod,
    private val mainViewModel: MainViewModel,
    private val url: String,
    private val isLoading: MutableState<Boolean>,
    private val sslErrorHandler: MutableState<SslErrorHandler?>,
    private val sslError: MutableState<Boolean>,
) : (Context) -> WebView {

    override fun invoke(context: Context): WebView {
        return WebView(context).apply {
            clipToOutline = true
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
            )

            // The client is set before loadUrl so its onPageStarted also sees the first load.
            webViewClient = PaymentWebViewClient(
                method = method,
                mainViewModel = mainViewModel,
                url = url,
                isLoading = isLoading,
                sslErrorHandler = sslErrorHandler,
                sslError = sslError,
            )

            settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = true
                domStorageEnabled = true
            }

            // The name must match window.EcpMobileSDK in the client's injected script. Registering
            // it before loadUrl makes it available to the first page.
            addJavascriptInterface(
                WebMessageBridge(
                    mainViewModel = mainViewModel,
                    method = method,
                ),
                "EcpMobileSDK",
            )

            // This runs last, once the client, settings and interface are in place.
            loadUrl(url)
        }
    }
}
