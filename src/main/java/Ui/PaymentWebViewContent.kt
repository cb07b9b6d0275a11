/*
 * Draws the payment WebView only when a payment URL is present; with a null URL nothing is added
 * to the column.
 */
package Ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import models.UIPaymentMethod.ApsPaymentMethod

@Composable
fun ColumnScope.PaymentWebViewContent(
    url: String?,
    method: ApsPaymentMethod,
    onCancel: () -> Unit,
) {
    if (url != null) {
        PaymentWebView(method = method, paymentUrl = url, onCancel = onCancel)
    }
}
