package app.hilt.fragments

import app.mvi.MviState

/**
 * expandedItemId is a single nullable id, so at most one FAQ item is tracked as expanded.
 */
data class UiState(
    val isBackVisible: Boolean = false,
    val isBottomBarVisible: Boolean = false,
    val items: List<FaqItemUiState> = emptyList(),
    val expandedItemId: Int? = null
) : MviState
