package app.chat.ui

import androidx.compose.runtime.Composable
import app.ui.state3.UiState
import com.velrato.core.ui.compose.dialog.AddTitleSheet
import com.velrato.feature_change_sp_name.ChangeSpNameAction

@Composable
fun AddTitleSheetHost(uiState: UiState, onAction: (Any) -> Unit)
{
    // Edits, clear and confirm each reach onAction as a ChangeSpNameAction. The length limit and
    // its label come from uiState.
    with(uiState) { AddTitleSheet(title, maxCharactersLabel, placeholder, buttonText = buttonText, value = name, valueLengthLimit = maxLength, valueLengthLabel = symbolsLeft, isConfirmEnabled = isAddEnabled, isLoading = isLoading, valueChanged = { onAction(ChangeSpNameAction.NameChange(it)) }, onClearClick = { onAction(ChangeSpNameAction.ClearClick) }, onConfirmClick = { onAction(ChangeSpNameAction.ConfirmClick) }, closeButtonRes = R.drawable.bcs_init_header) }
}
