/*
 * Shows the APS payment page in a WebView inside the SDK scaffold, with a loading spinner and an
 * SSL error dialog around it. ApsScreen reads the current APS method and page URL from the view
 * models and renders ApsPageView only when a URL exists. ApsPageView builds the WebView once and
 * shares three remembered states with ApsWebViewClient. The client's callbacks change those
 * states, and recomposition then shows the spinner or the dialog.
 */
package com.renbero.msdk.ui.presentation.main.screens.aps

import android.annotation.SuppressLint
import android.webkit.SslErrorHandler
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import android.view.ViewGroup
import com.renbero.msdk.ui.LocalMainViewModel
import com.renbero.msdk.ui.LocalPaymentMethodsViewModel
import com.renbero.msdk.ui.LocalSdkPaymentOptions
import com.renbero.msdk.ui.R
import com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models.UIPaymentMethod
import com.renbero.msdk.ui.theme.SDKTheme
import com.renbero.msdk.ui.views.common.SDKScaffoldWebView
import com.renbero.msdk.ui.views.common.alertDialog.ErrorAlertDialog

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ApsPageView(
    method: UIPaymentMethod.UIApsPaymentMethod,
    paymentUrl: String,
    onCancel: () -> Unit
) {

    val context = LocalContext.current
    val mainViewModel = LocalMainViewModel.current
    val paymentMethodsViewModel = LocalPaymentMethodsViewModel.current
    val merchantName = LocalSdkPaymentOptions.current.merchantName
    // remember keeps these across recomposition. ApsWebViewClient holds the same objects and
    // writes them from its callbacks, while this function reads them and resets the alert flag.
    val showSslErrorAlert = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(false) }
    val sslErrorHandler = remember { mutableStateOf<SslErrorHandler?>(null) }

    if (showSslErrorAlert.value) {
        // Every way of closing the dialog cancels the stored handler, so the page with the SSL
        // error is not loaded. Dismissing only hides the dialog and keeps the screen open, while
        // both buttons also call onCancel.
        ErrorAlertDialog(
            title = stringResource(R.string.sdk_merchant_error_title),
            message = stringResource(R.string.sdk_merchant_error_message),
            onDismissRequest = {
                showSslErrorAlert.value = false
                sslErrorHandler.value?.cancel()
            },
            onConfirmation = {
                showSslErrorAlert.value = false
                sslErrorHandler.value?.cancel()
                onCancel()
            },
            onCancelClicked = {
                showSslErrorAlert.value = false
                sslErrorHandler.value?.cancel()
                onCancel()
            },
            confirmBtnText = stringResource(R.string.sdk_ok),
            merchantName = merchantName
        )

    }
    if (isLoading.value) {
        val configuration = LocalConfiguration.current
        val screenHeight = configuration.screenHeightDp.dp
        // The box is 90% of the screen height in dp, so an 800.dp screen gives a 720.dp panel. It
        // is drawn only while the client reports that a page is loading.
        Box(
            modifier = Modifier
                .height(screenHeight * 0.9f)
                .fillMaxWidth()
                .background(color = SDKTheme.colors.background, shape = RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = SDKTheme.colors.primary)
        }
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AndroidView(
            factory = { ctx ->
                WebView(ctx).apply {
                    clipToOutline = true
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    webViewClient = ApsWebViewClient(
                        paymentUrl = paymentUrl,
                        paymentMethodsViewModel = paymentMethodsViewModel,
                        method = method,
                        mainViewModel = mainViewModel,
                        isLoading = isLoading,
                        sslErrorHandler = sslErrorHandler,
                        showSslErrorAlert = showSslErrorAlert
                    )
                    // JavaScript and DOM storage are enabled for the payment page, and the
                    // matching lint warning is suppressed on the function.
                    settings.javaScriptEnabled = true
                    settings.builtInZoomControls = true
                    settings.domStorageEnabled = true
                    loadUrl(paymentUrl)
                }
            },
            modifier = Modifier
                .weight(1f)
                .background(color = SDKTheme.colors.background, shape = RectangleShape),
            update = {}
        )
    }
}

@Composable
fun ApsScreen(onCancel: () -> Unit) {
    val mainViewModel = LocalMainViewModel.current
    val paymentMethodsViewModel = LocalPaymentMethodsViewModel.current
    // The selected method must be an APS method, or this cast throws ClassCastException.
    val method =
        paymentMethodsViewModel.getState().currentMethod as UIPaymentMethod.UIApsPaymentMethod
    // If there is no APS page state or URL, the scaffold body stays empty.
    val tempUrl = mainViewModel.getState().apsPageState?.paymentMethod?.paymentUrl
    // Always enabled, so the system back button calls onCancel.
    BackHandler(true, onCancel)
    SDKScaffoldWebView(
        title = method.title,
        content = {
            if (tempUrl != null) ApsPageView(method, tempUrl, onCancel)
        },
        onCancel = onCancel
    )
}
