/*
 * Links the WebView to the payment flow: it reports every page start to the interactor and hands
 * SSL errors to the Compose dialog through shared state.
 */
package app.threedsecure.ui

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import com.renbero.msdk.ui.presentation.main.d_2

class ThreeDSecureWebViewClient(
    private val viewModel: d_2,
    private val sslHandler: MutableState<SslErrorHandler?>,
    private val showSslDialog: MutableState<Boolean>
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // A null URL is passed on as an empty string.
        viewModel.b.interactor.threeDSecureRedirectHandle(url.orEmpty())
    }

    // The handler is kept for the dialog, whose every action cancels the load.
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        // Super is not called, so the handler stays pending until the dialog cancels it.
        sslHandler.value = handler
        showSslDialog.value = true
    }
}
