/*
 * Screen state for the plan list: it starts empty and loading, with no action running and no
 * error.
 */
package app.crypto

import mvi.UiState as BaseUiState
import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorItem

data class UiState(
    val rows: List<ElleDorItem> = emptyList(),
    val isListLoading: Boolean = true,
    val isActionLoading: Boolean = false,
    val isError: Boolean = false,
    val errorMessage: String? = null
) : BaseUiState
