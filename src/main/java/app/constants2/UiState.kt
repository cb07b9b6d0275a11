/*
 * Screen state holding the region rows now shown, empty by default.
 */
package app.constants2

data class UiState(
    val regions: List<RegionRowUi> = emptyList()
) : mvi.UiState
