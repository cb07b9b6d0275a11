/*
 * Holds one suggestion row; index is its position in the source list.
 */
package app.reactivate

internal data class SuggestionUiState(
    val index: Int = 0,
    val imageUrl: String = "",
    val title: String = "",
    val data: String = "",
    val duration: String = ""
)
