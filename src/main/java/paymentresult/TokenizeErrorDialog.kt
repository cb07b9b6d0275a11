/*
 * Shows an alert dialog for a tokenize error, with a localized title and OK button and the payment
 * options' message as its text; confirming and dismissing both pass the main view model's payment
 * to onClose.
 */
package paymentresult

import Ji.LocalMainViewModel
import Ji.LocalPaymentOptions
import Ki.ErrorInfo
import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.payment.Payment
import app.payment.helpers.LocalizedStrings
import ui.dialog.SimpleAlertDialog

@Composable
fun TokenizeErrorDialog(
    onClose: (Payment) -> Unit,
    onError: (ErrorInfo?, Boolean) -> Unit,
) {
    // Throws as soon as the dialog composes if the view model has no payment.
    val payment = LocalMainViewModel.current.payment
        ?: throw IllegalStateException("Not found payment in State")
    val options = LocalPaymentOptions.current
    val title = LocalizedStrings.getLocalizedString("title_result_error_tokenize")
    val button = LocalizedStrings.getLocalizedString("button_ok")
    val text = options.message
    SimpleAlertDialog(
        title = title,
        onConfirm = { onClose(payment) },
        onDismiss = { onClose(payment) },
        confirmButtonText = button,
        text = text,
    )
}
