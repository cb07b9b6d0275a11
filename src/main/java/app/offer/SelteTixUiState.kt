/*
 * Three required strings with no defaults, so callers must supply each.
 */
package app.offer

data class SelteTixUiState(
    val title: String,
    val description: String,
    val bonusText: String,
)
