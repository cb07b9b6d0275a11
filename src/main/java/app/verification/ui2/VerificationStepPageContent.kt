/*
 * Renders the step body: a header only when the state has a title, then one LabeledTextField per
 * field. Each edit is sent as OnFieldChange with that field's code and the new text. The
 * ColumnScope receiver means it can only be called inside a column-scoped content slot.
 */
package app.verification.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import formui.LabeledTextField
import verification.UiState as VerificationUiState
import com.velrato.feature_verification.verification_process.create_user.Action

@Composable
fun ColumnScope.VerificationStepPageContent(
    uiState: VerificationUiState,
    onAction: (Action) -> Unit,
) {
    val title = uiState.title
    if (title != null) {
        FieldLabelWithHint(title = title, hint = uiState.description)
    }
    // isLast is true only for the final field. With no fields, lastIndex is -1 and no text field
    // is drawn.
    val lastIndex = uiState.fields.lastIndex
    uiState.fields.forEachIndexed { idx, f ->
        LabeledTextField(
            fields = f,
            onValueChange = { onAction(Action.OnFieldChange(f.code, it)) },
            isFocused = false,
            bigHint = false,
            isLast = idx == lastIndex,
        )
    }
}
