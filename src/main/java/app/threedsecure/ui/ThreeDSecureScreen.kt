/*
 * Shows a 3-D Secure page in a WebView and ends the flow through onCancel on back press, close, or
 * an SSL error dialog. ThreeDSecureScaffold reads the page from the payment view model's holder
 * and passes it on to ThreeDSecureContent. ThreeDSecureContent hands two remembered states, the
 * pending SslErrorHandler and a dialog flag, to ThreeDSecureWebViewClient. The client fills them,
 * and the recomposition that follows shows the dialog.
 */
package app.threedsecure.ui

import android.annotation.SuppressLint
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import backpress.BackHandler
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePageType
import ui.dialog.TitledAlertDialog
import locals.LocalSession
import locals.LocalViewModel
import app.payment.ui.PaymentViewModel
import scaffold.SDKScaffoldWebView
import theme.LocalColorScheme

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ThreeDSecureContent(
    page: ThreeDSecurePage,
    onCancel: () -> Unit
) {
    val viewModel = LocalViewModel.current
    val sessionId = LocalSession.current.sessionId

    // Both are written by the web view client from its SSL callback, and reading them here
    // recomposes this function when an error arrives.
    val showSslDialog = remember { mutableStateOf(false) }
    val sslHandler = remember { mutableStateOf<SslErrorHandler?>(null) }

    if (showSslDialog.value) {
        val dialogTitle = stringResource(2131887505)
        val dialogText = stringResource(2131887504)
        val buttonText = stringResource(2131887487)
        // All three dialog callbacks do the same thing: hide the dialog, cancel the stored handler
        // so the load is aborted, then leave through onCancel.
        TitledAlertDialog(
            dialogTitle,
            dialogText,
            {
                showSslDialog.value = false
                sslHandler.value?.cancel()
                onCancel()
            },
            {
                showSslDialog.value = false
                sslHandler.value?.cancel()
                onCancel()
            },
            {
                showSslDialog.value = false
                sslHandler.value?.cancel()
                onCancel()
            },
            buttonText,
            sessionId
        )
    }

    if (page.type == ThreeDSecurePageType.THREE_DS_2_FRICTIONLESS) {
        // Sized to 90% of the screen height, so an 800 dp screen gives a 720 dp spinner box,
        // emitted in addition to the WebView.
        val screenHeight = LocalConfiguration.current.screenHeightDp * 0.9f
        Box(
            modifier = Modifier
                .height(screenHeight.dp)
                .fillMaxWidth()
                .background(LocalColorScheme.current.white),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = LocalColorScheme.current.black
            )
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The WebView is created and loaded only in factory, and with an empty update block a
        // later page value does not reload an existing view.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = ThreeDSecureWebViewClient(
                        viewModel = viewModel,
                        sslHandler = sslHandler,
                        showSslDialog = showSslDialog
                    )
                    // The page content is loaded as HTML text with the load URL as its base, and
                    // null fields fall back to empty strings.
                    loadDataWithBaseURL(page.loadUrl ?: "", page.content ?: "", "text/html", "UTF-8", null)
                }
            },
            modifier = Modifier
                .weight(1f)
                .background(LocalColorScheme.current.white),
            update = { }
        )
    }
}

@Composable
fun ThreeDSecureScaffold(onCancel: () -> Unit) {
    val viewModel = LocalViewModel.current
    val vm = viewModel.f() as PaymentViewModel
    val threeDSecureHolder = vm.threeDSecureHolder
    // Page is null when the holder is absent, and then the scaffold renders with no content.
    val page = threeDSecureHolder?.page

    // Back press and the scaffold's close action both route to onCancel.
    BackHandler(
        isEnabled = true,
        onBackPress = { onCancel() }
    )

    SDKScaffoldWebView(
        content = {
            if (page != null) {
                ThreeDSecureContent(page, onCancel)
            }
        },
        onClose = {
            onCancel()
        }
    )
}
