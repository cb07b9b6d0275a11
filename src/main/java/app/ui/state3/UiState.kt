/*
 * Immutable screen state implementing the mvi UiState contract, holding text labels, the entered
 * name, a 32-character default limit and add and loading flags.
 */
package app.ui.state3

import androidx.compose.ui.text.AnnotatedString
import mvi.UiState as BaseUiState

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
) : BaseUiState
