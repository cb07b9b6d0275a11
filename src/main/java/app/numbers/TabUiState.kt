/*
 * Per-tab state: a loading flag, optional error text and optional content.
 */
package app.numbers

import com.velrato.feature.second_phone.internal.ui.number.by_platform.NumbersState

internal data class TabUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val content: NumbersState? = null,
)
