/*
 * Screen state for the user-creation step, which defaults to empty, disabled and not loading.
 */
package verification

import app.verification.model.FieldDescriptor
import mvi.UiState as ViewState

data class UiState(
    val title: String? = null,
    val description: String? = null,
    val fields: List<FieldDescriptor> = emptyList(),
    val isContinueEnabled: Boolean = false,
    val isLoading: Boolean = false
) : ViewState
