/*
 * Coverage state as display text plus a clickable flag; defaults are empty and non-clickable.
 */
package esim.setup.state

data class CoverageUiState(
    val text: String = "",
    val isClickable: Boolean = false
)
