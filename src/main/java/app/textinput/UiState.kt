package app.textinput

import androidx.compose.ui.text.AnnotatedString

/**
 * Defaults match the state for empty text: add disabled.
 */
data class UiState(
    val title: AnnotatedString = AnnotatedString(""),
    val maxCharactersLabel: String = "",
    val placeholder: String = "",
    val buttonText: String = "",
    val name: String = "",
    val maxLength: Int = 32,
    val symbolsLeft: String = "",
    val isAddEnabled: Boolean = false,
    val isLoading: Boolean = false,
) : mvi.UiState
