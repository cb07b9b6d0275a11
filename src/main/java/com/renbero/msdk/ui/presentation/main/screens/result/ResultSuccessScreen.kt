/*
 * Shows the success result, choosing content by action type in the same pattern as the decline
 * screen. The payment comes from the shared MainViewModel, and a system back press closes the flow
 * with it instead of leaving the screen.
 */
package com.renbero.msdk.ui.presentation.main.screens.result

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.LocalMainViewModel
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.presentation.main.MainViewModel
import com.renbero.msdk.ui.presentation.main.screens.result.views.success.ResultSuccessContent
import com.renbero.msdk.ui.presentation.main.screens.result.views.success.ResultSuccessTokenizeContent

@Composable
internal fun ResultSuccessScreen(
    actionType: SDKActionType,
    onClose: (payment: Payment) -> Unit,
    onCancel: () -> Unit,
    onError: (error: ErrorResult, isFatal: Boolean) -> Unit,
) {
    val viewModel = LocalMainViewModel.current as MainViewModel
    // Fails with IllegalStateException when the view model holds no payment, because the back
    // handler and the content both report a payment through onClose.
    val payment = viewModel.payment ?: throw IllegalStateException("Not found payment in State")
    BackHandler(enabled = true) {
        onClose.invoke(payment)
    }
    // Sale, Verify and AuthorizeOnly reuse ResultSuccessContent with the action type passed
    // through. Tokenize gets separate content without onCancel. Void and None render nothing,
    // leaving only the back handler.
    when (actionType) {
        SDKActionType.Sale -> {
            ResultSuccessContent(actionType, onClose, onCancel, onError)
        }

        SDKActionType.Void -> {}
        SDKActionType.Verify -> {
            ResultSuccessContent(
                actionType = actionType,
                onClose = onClose,
                onCancel,
                onError = onError
            )
        }

        SDKActionType.AuthorizeOnly -> {
            ResultSuccessContent(
                actionType = actionType,
                onClose = onClose,
                onCancel,
                onError = onError
            )
        }

        SDKActionType.Tokenize -> {
            ResultSuccessTokenizeContent(onClose, onError)
        }

        SDKActionType.None -> {}
    }
}
