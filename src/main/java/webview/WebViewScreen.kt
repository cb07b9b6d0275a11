/*
 * The web checkout's page: a WebView that loads the state's payUrl once it is known and hands every URL it is about
 * to open to interceptBlock first (true: the URL is not loaded, the caller handled it -- the checkout's success, fail
 * and cancel addresses), with a close button over it while the checkout is closable. A device without a WebView
 * reports OnWebViewUnavailable instead.
 */
package webview

import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.checkout.CheckoutAction
import app.checkout.CheckoutUiState
import com.velrato.core.R

@Composable
fun WebViewScreen(
    state: CheckoutUiState,
    onAction: (CheckoutAction) -> Unit,
    interceptBlock: (String) -> Boolean,
    onWebViewCreate: (WebView) -> Unit,
    appPadding: Modifier = Modifier
) {
    Box(appPadding.fillMaxSize().background(Color.White)) { // a page's ground, under the close icon
        AndroidView(
            factory = { context ->
                try {
                    WebView(context).apply {
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true
                        webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                                interceptBlock(request.url.toString())
                        }
                        onWebViewCreate(this)
                    }
                } catch (e: Exception) {
                    // No WebView package on the device (or it failed to start).
                    onAction(CheckoutAction.OnWebViewUnavailable)
                    View(context)
                }
            },
            update = { view ->
                // The page is loaded once, when the route's payUrl has arrived in the state.
                if (view is WebView && state.payUrl.isNotEmpty() && view.tag != state.payUrl) {
                    view.tag = state.payUrl
                    view.loadUrl(state.payUrl)
                }
            },
            modifier = Modifier.fillMaxSize()
        )
        if (state.closable) {
            IconButton(onClick = { onAction(CheckoutAction.OnCloseClick) }, modifier = Modifier.align(Alignment.TopEnd)) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
            }
        }
    }
}
