/*
 * Screen state for the FAQ list; the defaults hide both bars, hold no items and expand nothing.
 */
package app.hilt.fragments


data class FaqUiState(
    val isBackVisible: Boolean = false,
    val isBottomBarVisible: Boolean = false,
    val items: List<FaqItemUiState> = emptyList(),
    val expandedItemId: Int? = null
) : mvi.UiState
