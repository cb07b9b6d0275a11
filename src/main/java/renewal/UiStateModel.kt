/*
 * Holds the screen's texts. Empty defaults let the view model start with a blank state before the
 * mapper fills it.
 */
package renewal

import mvi.UiState

data class UiStateModel(
    val title: String = "",
    val message: String = "",
    val consequences: List<String> = emptyList(),
    val renewBeforeText: String = "",
) : UiState {
    /**
     * The label printed is "UiState", not the class name.
     */
    override fun toString(): String =
        "UiState(title=$title, message=$message, consequences=$consequences, renewBeforeText=$renewBeforeText)"
}
