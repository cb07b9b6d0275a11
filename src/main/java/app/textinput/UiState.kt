package app.textinput

import l1.b_2

/**
 * Defaults match what StateUpdater kind 0 produces for empty text: add disabled.
 */
data class UiState(
    val title: b_2 = b_2(""),
    val maxCharactersLabel: String = "",
    val placeholder: String = "",
    val buttonText: String = "",
    val name: String = "",
    val maxLength: Int = 32,
    val symbolsLeft: String = "",
    val isAddEnabled: Boolean = false,
    val isLoading: Boolean = false,
) : app.state.UiState
