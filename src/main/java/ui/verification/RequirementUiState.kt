/*
 * Immutable state for one requirement, its document choices and an uploaded file that is null by
 * default.
 */
package ui.verification

import java.io.File

data class RequirementUiState(
    val code: String = "",
    val title: String = "",
    val description: String? = null,
    val documents: List<DocumentUiState> = emptyList(),
    val uploadedFile: File? = null
)
