/*
 * Holds one duration option's day count, display text, unit and selection flag.
 */
package app.quavavo

data class UnlimitedDurationUiState(
    val days: Int = 0,
    val value: String = "",
    val unit: String = "",
    val isSelected: Boolean = false
)
