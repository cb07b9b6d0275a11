/*
 * Shows the decline outcome of a tokenize flow as one confirmation dialog. It reads the payment
 * from the main view model and the message from the SDK payment options, both through composition
 * locals, and passes that payment to onClose when the dialog closes.
 */
package com.renbero.msdk.ui.presentation.main.screens.result.views.decline

import androidx.compose.runtime.Composable

import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.LocalMainViewModel
import com.renbero.msdk.ui.LocalSDKPaymentOptions
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.utils.extensions.core.getStringResource
import com.renbero.msdk.ui.views.common.alertDialog.ConfirmAlertDialog

@Composable()
fun ResultDeclineTokenizeContent(onClose: (Payment) -> Unit, onError: (ErrorResult, Boolean) -> Unit) {
  val viewModel = LocalMainViewModel.current
  // checkNotNull throws IllegalStateException with this message when the view model has no
  // payment, so this screen must only be composed once a payment is in state.
  val payment = checkNotNull(viewModel.payment) {
    "Not found payment in State"
  }
  val options = LocalSDKPaymentOptions.current
  val title = getStringResource("title_result_error_tokenize")
  val confirmText = getStringResource("button_ok")
  // Confirm and dismiss both lead to the same onClose call with the same payment.
  ConfirmAlertDialog(title = title, onConfirm = { onClose(payment) }, onDismiss = { onClose(payment) },
      confirmText = confirmText, message = options.message)
}
