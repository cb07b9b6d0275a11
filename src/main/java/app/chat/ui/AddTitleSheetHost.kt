package app.chat.ui

import androidx.compose.runtime.Composable
import app.textinput.UiState
import com.velrato.core.ui.compose.dialog.AddTitleSheet
import com.velrato.feature_change_sp_name.ChangeSpNameAction

@Composable
fun AddTitleSheetHost(uiState: UiState, onAction: (ChangeSpNameAction) -> Unit)
{
    // Edits, confirm and close each reach onAction as a ChangeSpNameAction. The length limit and
    // its label come from uiState.
    with(uiState) { AddTitleSheet(title, maxCharactersLabel, placeholder, buttonText = buttonText, name = name, maxLength = maxLength, symbolsLeft = symbolsLeft, enabled = isAddEnabled, loading = isLoading, onNameChange = { onAction(ChangeSpNameAction.OnNameChange(it)) }, onAddClick = { onAction(ChangeSpNameAction.OnAddTitleClick) }, onCloseClick = { onAction(ChangeSpNameAction.OnCloseClick) }, backgroundResId = R.drawable.bcs_init_header) }
}
