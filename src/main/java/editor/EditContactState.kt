package editor

import mvi.UiState

/**
 * The edit-contact screen's state: the two name fields, the initials shown for them and the
 * phone rows, in the order they are listed.
 */
data class EditContactState(
    val firstName: String = "",
    val lastName: String = "",
    val initials: String = "",
    val phones: List<PhoneItem> = emptyList(),
) : UiState

/**
 * One phone row: [id] addresses the row in edits and removals, [displayNumber] is the number
 * formatted for display and [number] the number as typed.
 */
data class PhoneItem(
    val id: Long,
    val displayNumber: String,
    val number: String,
)
