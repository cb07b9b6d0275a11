/*
 * Drives the shared loading and SSL states and links page messages to the native bridge.
 * onPageStarted marks loading, and when the navigation leaves the payment URL it starts an APS
 * sale request. onPageFinished clears loading and injects a listener that forwards window messages
 * from the payment page's origin to window.EcpMobileSDK. onReceivedSslError stores the handler and
 * raises the dialog flag.
 */
package Ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.renbero.msdk.core.domain.interactors.pay.aps.ApsSaleRequest
import com.renbero.msdk.ui.presentation.main.MainViewModel
import models.UIPaymentMethod.ApsPaymentMethod
import org.json.JSONObject

class PaymentWebViewClient(
    private val method: ApsPaymentMethod,
    private val mainViewModel: MainViewModel,
    private val url: String,
    private val isLoading: MutableState<Boolean>,
    private val sslErrorHandler: MutableState<SslErrorHandler?>,
    private val sslError: MutableState<Boolean>,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        isLoading.value = false

        // quote makes the URL a JavaScript string literal with escaping, so quotes or backslashes
        // in it cannot end the literal early.
        val paymentUrlLiteral = JSONObject.quote(this.url)
        val js = """
                (function() {
                    var allowedOrigin = new URL($paymentUrlLiteral).origin;
                    window.addEventListener('message', function(event) {
                        if (event.origin !== allowedOrigin) {
                            return;
                        }
                        if (event.data && window.EcpMobileSDK) {
                            var msg = typeof event.data === 'string' ? event.data : JSON.stringify(event.data);
                            window.EcpMobileSDK.postMessage(msg);
                        }
                    });
                })();
            """.trimIndent()

        // This runs after every finished page, so each newly loaded document gets its own
        // listener; the script's result is ignored.
        view?.evaluateJavascript(js, null)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        isLoading.value = true
        // This is a substring test: a URL that still contains the payment URL, such as one with an
        // added query, starts no sale. A redirect to any other address starts one.
        if (url != null && !url.contains(other = this.url)) {
            mainViewModel.payInteractor.execute(ApsSaleRequest(method.paymentMethod.code))
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?,
    ) {
        // The handler is neither proceeded nor cancelled here; the load waits until the dialog's
        // confirm action calls cancel.
        sslErrorHandler.value = handler
        sslError.value = true
    }
}
