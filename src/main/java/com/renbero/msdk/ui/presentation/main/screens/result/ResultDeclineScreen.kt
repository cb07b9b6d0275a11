/*
 * Shows the decline result for the current action type by choosing the content composable that
 * matches it. It reads the payment from the shared MainViewModel and sends a system back press to
 * onClose with that payment, so closing always reports the declined payment.
 */
package com.renbero.msdk.ui.presentation.main.screens.result

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import com.renbero.msdk.core.domain.entities.payment.Payment
import com.renbero.msdk.ui.LocalMainViewModel
import com.renbero.msdk.ui.SDKActionType
import com.renbero.msdk.ui.base.ErrorResult
import com.renbero.msdk.ui.presentation.main.MainViewModel
import com.renbero.msdk.ui.presentation.main.screens.result.views.decline.ResultDeclineContent
import com.renbero.msdk.ui.presentation.main.screens.result.views.decline.ResultDeclineTokenizeContent

@Composable
internal fun ResultDeclineScreen(
    actionType: SDKActionType,
    onClose: (payment: Payment) -> Unit,
    onCancel: () -> Unit,
    onError: (error: ErrorResult, isFatal: Boolean) -> Unit
) {
    // The composition local must hold a MainViewModel, or the cast throws. A missing payment also
    // throws before anything is drawn, even for Void and None.
    val viewModel = LocalMainViewModel.current as MainViewModel
    val payment = viewModel.payment ?: throw IllegalStateException("Not found payment in State")
    BackHandler(enabled = true) { onClose.invoke(payment) }
    // Sale, Verify and AuthorizeOnly share one decline content that also receives onCancel.
    // Tokenize has its own content without it. Void and None draw nothing, while the back handler
    // installed above stays active.
    when (actionType) {
        SDKActionType.Sale -> {
            ResultDeclineContent(actionType = actionType, onClose, onCancel, onError)
        }

        SDKActionType.Void -> {}
        SDKActionType.Verify -> {
            ResultDeclineContent(
                actionType = actionType,
                onClose = onClose,
                onCancel,
                onError = onError
            )
        }

        SDKActionType.AuthorizeOnly -> {
            ResultDeclineContent(
                actionType = actionType,
                onClose = onClose,
                onCancel,
                onError = onError
            )
        }

        SDKActionType.Tokenize -> {
            ResultDeclineTokenizeContent(onClose = onClose, onError = onError)
        }

        SDKActionType.None -> {}
    }

}
