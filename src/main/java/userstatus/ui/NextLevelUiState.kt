/*
 * Display strings for the next level: its name, the required phone count and the discount.
 */
package userstatus.ui

data class NextLevelUiState(
    val name: String,
    val requiredPhonesText: String,
    val discountText: String,
)
