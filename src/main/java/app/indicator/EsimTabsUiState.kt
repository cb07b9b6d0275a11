package app.indicator

/**
 * Page-state model for [TabRow]: the tabs and the index of the selected one.
 */

data class EsimTabsUiState(
    val tabs: List<EsimTabUiState>,
    val selectedIndex: Int,
)
