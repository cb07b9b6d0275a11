package app.secondphone.state2

import com.velrato.feature.second_phone.internal.ui.number.NumberListState

/**
 * UI state of a single capability tab.
 */
data class TabUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val content: NumberListState? = null,
)
