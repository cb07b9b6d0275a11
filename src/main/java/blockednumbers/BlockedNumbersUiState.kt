/*
 * Blocked numbers screen state, which starts as loading with an empty list.
 */
package blockednumbers

import mvi.UiState

data class BlockedNumbersUiState(
    val numbers: List<BlockedNumberUiState> = emptyList(),
    val isLoading: Boolean = true,
): UiState
