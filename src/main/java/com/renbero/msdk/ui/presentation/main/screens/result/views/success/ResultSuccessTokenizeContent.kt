/*
 * Shows a one-button dialog confirming that card tokenization succeeded. The title and button text
 * come from resource strings and the description from the payment options. Both confirming and
 * dismissing call onClose with the view model's payment.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.success

import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.LocalMainViewModel
import com.renbero.msdk.ui.LocalSDKPaymentOptions
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.utils.extensions.core.resourceString
import com.renbero.msdk.ui.views.common.alertDialog.ConfirmAlertDialog

@Composable
internal fun ResultSuccessTokenizeContent(
    onClose: (Payment) -> Unit,
    onError: (ErrorResult, Boolean) -> Unit,
) {
    val viewModel = LocalMainViewModel.current
    // The view model must already hold a payment. If it is null, composition throws
    // IllegalStateException and no dialog is shown.
    val payment = viewModel.payment
        ?: throw IllegalStateException("Not found payment in State")
    val config = LocalSDKPaymentOptions.current

    // Both callbacks pass the payment read above, so tapping OK and dismissing the dialog lead to
    // the same onClose call.
    ConfirmAlertDialog(
        title = resourceString("title_result_succes_tokenize"),
        description = config.resultCardTokenizeSuccessDescription,
        confirmText = resourceString("button_ok"),
        onConfirm = {
            onClose.invoke(payment)
        },
        onDismissRequest = {
            onClose.invoke(payment)
        }
    )
}
