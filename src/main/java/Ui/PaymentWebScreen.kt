/*
 * Shows a payment page in a WebView inside a closeable container. It also shows a full-height
 * spinner while a page loads and an alert dialog when the WebView reports an SSL error.
 * PaymentWebScaffold reads the selected method from CardRemovePresenter and the payment URL from
 * MainViewModel, both provided through LocalsHolder. It passes them to PaymentWebViewContent,
 * which draws PaymentWebView only when the URL exists. PaymentWebView owns three remembered states
 * and hands them to WebViewFactory. The WebView client writes those states from its callbacks, and
 * each write recomposes this screen to show or hide the spinner and dialog.
 */
package Ui

import android.annotation.SuppressLint
import android.webkit.SslErrorHandler
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.renbero.msdk.ui.R
import com.renbero.msdk.ui.presentation.main.MainViewModel
import ui.dialog.TitledAlertDialog
import app.payment.LocalsHolder
import models.UIPaymentMethod.ApsPaymentMethod
import app.payment.ui.CardRemovePresenter
import app.menu.CloseableContainer
import theme.LocalColors

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PaymentWebView(
    method: ApsPaymentMethod,
    paymentUrl: String,
    onCancel: () -> Unit,
) {

    val context = LocalContext.current
    val mainViewModel: MainViewModel = LocalsHolder.mainViewModel.current
    val viewModel: CardRemovePresenter = LocalsHolder.cardRemovePresenter.current
    val colorMode = LocalsHolder.settings.current.colorMode
    // Remembered so the values survive recomposition; the same MutableState objects are shared
    // with the WebView client, which sets them.
    val isLoading = remember { mutableStateOf(false) }
    val sslError = remember { mutableStateOf(false) }
    // Holds the handler from the latest onReceivedSslError, so the dialog can cancel exactly that
    // pending load.
    val sslErrorHandler = remember { mutableStateOf<SslErrorHandler?>(null) }

    if (sslError.value) {
        // The first action cancels the pending SSL load and hides the dialog; the other two
        // callbacks both leave the screen through onCancel.
        TitledAlertDialog(
            stringResource(R.string.generic_ssl_error_title),
            stringResource(R.string.generic_ssl_error_message),
            {
                // Cancelling rejects the certificate, so the WebView does not continue to the
                // page; clearing the flag removes the dialog on the next recomposition.
                sslErrorHandler.value?.cancel()
                sslError.value = false
            },
            {
                onCancel.invoke()
            },
            {
                onCancel.invoke()
            },
            stringResource(R.string.field_confirm),
            colorMode,
        )
    }

    if (isLoading.value) {
        // The spinner box is 90% of the screen height, e.g. an 800dp tall screen gives 720dp, and
        // it sits in the caller's layout ahead of the WebView column.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height((LocalConfiguration.current.screenHeightDp * 0.9f).dp)
                .background(color = LocalColors.current.background, shape = RectangleShape),
            contentAlignment = Alignment.Center,
        ) {
            CircularProgressIndicator(color = LocalColors.current.accent)
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The factory runs only when the view is first created and update is empty, so later
        // changes to paymentUrl or method do not reload the page.
        AndroidView(
            modifier = Modifier
                .weight(1f)
                .background(color = LocalColors.current.background, shape = RectangleShape),
            update = {
            },
            factory = WebViewFactory(
                method = method,
                mainViewModel = mainViewModel,
                url = paymentUrl,
                isLoading = isLoading,
                sslErrorHandler = sslErrorHandler,
                sslError = sslError,
            ),
        )
    }
}

@Composable
fun PaymentWebScaffold(
    onCancel: () -> Unit,
) {
    val mainViewModel: MainViewModel = LocalsHolder.mainViewModel.current
    val viewModel: CardRemovePresenter = LocalsHolder.cardRemovePresenter.current
    val uiState = viewModel.currentState()
    // Precondition: the selected method must be an ApsPaymentMethod, otherwise this cast throws.
    val method = uiState.selectedMethod as ApsPaymentMethod
    // The URL is null when the holder or its payment method is missing; the content then draws
    // nothing.
    val paymentMethodHolder = (mainViewModel.currentState()).paymentMethodHolder
    val payment = paymentMethodHolder?.paymentMethod
    val url: String? = payment?.paymentUrl
    // Back presses leave the screen through onCancel instead of stepping back through the
    // WebView's history.
    BackHandler {
        onCancel.invoke()
    }

    CloseableContainer(
        onClose = onCancel,
        title = method.title,
        content = {
            PaymentWebViewContent(url = url, method = method, onCancel)
        },
    )
}
