/*
 * Shows a 3-D Secure page from the main view model inside a WebView and reports each page start to
 * the SDK interactor. ThreeDSecureScreen reads the current page from state, places it in the SDK
 * web-view scaffold and sends both the system back press and the scaffold's back action to
 * onCancel. ThreeDSecurePageView builds the WebView once and loads the page's HTML against its
 * URL. On a TLS certificate error it shows a dialog, and every way of closing that dialog cancels
 * the load and then calls onCancel. Frictionless pages also get a progress spinner.
 */
package com.renbero.msdk.ui.presentation.main.screens.threeDSecure

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePage
import com.renbero.msdk.core.domain.entities.threeDSecure.ThreeDSecurePageType
import com.renbero.msdk.ui.LocalMainViewModeProvider
import com.renbero.msdk.ui.LocalSDKPaymentOptionsProvider
import com.renbero.msdk.ui.R
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.views.common.SDKScaffoldWebView
import com.renbero.msdk.ui.views.common.alertDialog.ErrorAlertDialog

@Composable
fun ThreeDSecureScreen(onCancel: () -> Unit) {
    val mainViewModel = LocalMainViewModeProvider.current
    // When no page is set in state, the scaffold is drawn with an empty body.
    val page = mainViewModel.state.threeDSecurePage?.page

    // The handler is always enabled, so a back press does not leave the screen by itself; leaving
    // depends on onCancel.
    BackHandler(true) { onCancel() }

    SDKScaffoldWebView(
        mainChild = {
            page?.let {
                ThreeDSecurePageView(it, onCancel)
            }
        },
        onBackAction = { onCancel() }
    )
}

@Composable
private fun ThreeDSecurePageView(page: ThreeDSecurePage, onCancel: () -> Unit) {
    val mainViewModel = LocalMainViewModeProvider.current
    val dialogTheme = LocalSDKPaymentOptionsProvider.current.theme


    // Both values survive recomposition. The handler is kept so the dialog's buttons can answer
    // the SSL callback after the WebView client has returned.
    val showErrorDialog = remember { mutableStateOf(false) }
    val webSslHandler = remember { mutableStateOf<SslErrorHandler?>(null) }
    // Cancel, dismiss and a tap outside all do the same three steps: hide the dialog, cancel the
    // stored handler (nothing happens if it is null), and leave through onCancel.
    if (showErrorDialog.value) {
        val body = stringResource(R.string.ThreeDSecureErrorDialogBody)
        val title = stringResource(R.string.ThreeDSecureErrorDialogTitle)
        val cancelButton = stringResource(R.string.ThreeDSecureErrorDialogContinue)

        ErrorAlertDialog(
            title = title,
            body = body,
            cancel = {
                showErrorDialog.value = false
                webSslHandler.value?.cancel()
                onCancel()
            },
            dismiss = {
                showErrorDialog.value = false
                webSslHandler.value?.cancel()
                onCancel()
            },
            onClickOutside = {
                showErrorDialog.value = false
                webSslHandler.value?.cancel()
                onCancel()
            },
            cancelButton = cancelButton,
            theme = dialogTheme
        )
    }

    // The spinner box is 90% of the screen height, so an 800 dp screen gives 720 dp. It is emitted
    // before the WebView column, which still loads the page.
    if (page.type == ThreeDSecurePageType.THREE_DS_2_FRICTIONLESS) {
        Box(
            modifier = Modifier
                .height((LocalConfiguration.current.screenHeightDp * 0.9f).dp)
                .fillMaxWidth()
                .background(SDKTheme.colors.background, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = SDKTheme.colors.primary)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The update block is empty, so the WebView is created and loaded only in factory. A later
        // change of page in state does not reload it.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    clipToOutline = true
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    //adding and customizing WebViewClient to delegate work to SDK
                    webViewClient = object : WebViewClient() {
                        // This runs for the first load and for every redirect. A null URL is
                        // passed on as an empty string.
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            mainViewModel.interactorProxy.interactor.threeDSecureRedirectHandle(
                                url ?: ""
                            )
                        }

                        override fun onReceivedSslError(
                            view: WebView?,
                            handler: SslErrorHandler?,
                            error: SslError?
                        ) {
                            // The handler is neither allowed to proceed nor cancelled here, so the
                            // load waits until the user closes the dialog.
                            webSslHandler.value = handler
                            showErrorDialog.value = true
                        }
                    }
                    // JavaScript is enabled before loading, so scripts in the supplied HTML run on
                    // the first load.
                    settings.javaScriptEnabled = true
                    // The HTML is loaded from memory with loadUrl as its base, so relative links
                    // and form posts in it resolve against that address.
                    loadDataWithBaseURL(
                        page.loadUrl ?: "",
                        page.content ?: "",
                        "text/html",
                        "UTF-8",
                        null
                    )
                }
            },
            modifier = Modifier
                .weight(1f)
                .background(SDKTheme.colors.background, RectangleShape),
            update = {}
        )

    }
}
