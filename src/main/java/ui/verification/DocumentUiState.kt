/*
 * Immutable state for one selectable document, holding its type, display text and field
 * descriptors, with no description by default.
 */
package ui.verification

import app.verification.model.FieldDescriptor

data class DocumentUiState(
    val type: String = "",
    val title: String = "",
    val description: String? = null,
    val isSelected: Boolean = false,
    val fields: List<FieldDescriptor> = emptyList()
)
