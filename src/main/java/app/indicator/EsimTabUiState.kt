/*
 * Holds the title text that TabRow shows for one tab.
 */
package app.indicator

data class EsimTabUiState(
    val title: String,
)
