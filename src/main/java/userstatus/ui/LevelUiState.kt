/*
 * Display strings for one level row: its name and its discount text.
 */
package userstatus.ui

data class LevelUiState(
    val name: String,
    val discountText: String,
)
