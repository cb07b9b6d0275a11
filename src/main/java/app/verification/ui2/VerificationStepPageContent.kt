package app.verification.ui2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.textinput2.LabeledTextField
import verification.VerificationUiState
import com.velrato.feature_verification.verification_process.create_user.Action

@Composable
fun ColumnScope.VerificationStepPageContent(
    uiState: VerificationUiState,
    onAction: (Action) -> Unit,
) {
    val title = uiState.title
    // The header appears only when a title exists. A null description still shows the title alone.
    if (title != null) {
        FieldLabelWithHint(title = title, hint = uiState.description)
    }
    // Only the final field gets isLast = true. An empty list renders no fields.
    val lastIndex = uiState.fields.lastIndex
    uiState.fields.forEachIndexed { idx, f ->
        LabeledTextField(
            field = f,
            onValueChange = { onAction(Action.OnFieldChange(f.code, it)) },
            isLast = idx == lastIndex,
        )
    }
}
