/*
 * Gathers the view-model, session and card-remover locals, creates the per-item UI state, and
 * renders an expandable row whose content is ExpandableMethodContent. The MutableState holders are
 * remembered here so they survive recomposition and are shared with the content, which writes them
 * back.
 */
package app.payment.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import expandable.ExpandablePaymentMethodItem
import app.payment.LocalsHolder
import payment.method.PaymentMethodModel
import app.theme.LocalSwitchDimens

@Composable
fun ExpandableMethodItem(
    method: PaymentMethodModel.SavedCardPaymentMethod,
    enabled: Boolean,
    visible: Boolean,
    onToggleSelection: () -> Unit,
    onActionClicked: (PaymentMethodModel) -> Unit
) {
    val viewModel = LocalsHolder.mainViewModel.current
    val cardRemover = LocalsHolder.cardRemover.current
    // collectAsState subscribes to payment state, so a change in loading recomposes this item.
    val paymentState = viewModel.stateStore.paymentState.collectAsState().value
    // Captured once on first composition, so a later change to method.savedAccount is not picked
    // up.
    val selectedFields = remember { method.savedAccount.customerFields }
    val session = LocalsHolder.session.current
    val customerFieldsValues = session.selectedFields
    val fieldsState: MutableState<Boolean> = remember  { mutableStateOf(method.isEnabled) }
    val saveCardState = remember { mutableStateOf(method.primary)}
    val saveCardFlag: MutableState<Boolean?> = remember { mutableStateOf(null) }
    val cardId = session.paymentInfo.token
    val deleteDialogVisible = remember { mutableStateOf(false) }
    val uncheckedIconPainter = painterResource(LocalSwitchDimens.current.uncheckedIcon.value)
    // A null loading flag counts as not loading, and the result is passed in as deletable.
    val isLoading = paymentState.isLoading ?: false
    ExpandablePaymentMethodItem(
        method, visible, onToggleSelection, enabled, uncheckedIconPainter,
        content = {
            ExpandableMethodContent(
                session, method, selectedFields, customerFieldsValues, onActionClicked, cardId,
                isLoading, cardRemover, fieldsState, saveCardState, saveCardFlag, deleteDialogVisible)
        }
    )
}
