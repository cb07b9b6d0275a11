package app.verification.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.button.LabeledButton
import verification.UiState as VerificationUiState

/**
 * The identity step's Continue button (VerificationStepScreen's bottom bar): enabled once the
 * state allows continuing, a spinner in its place while the step is loading.
 */
@Composable
fun VerificationNextButton(uiState: VerificationUiState, onClick: () -> Unit) {
    LabeledButton(
        text = stringResource(R.string.continue_button),
        onClick = onClick,
        isLoading = uiState.isLoading,
        isEnabled = uiState.isContinueEnabled,
    )
}
