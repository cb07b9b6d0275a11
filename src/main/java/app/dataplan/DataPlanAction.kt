/*
 * Actions the data plan screen sends to DataPlanViewModel.onAction. Each one is reduced into a
 * state change, an analytics event or a back effect.
 */
package app.dataplan

import mvi.UiAction

sealed interface DataPlanAction : UiAction {
    data object OnBackClick : DataPlanAction
    /**
     * When startWithRegional is true, the view model opens on page index 1 instead of keeping the
     * current page.
     */
    data class OnArgsReceived(val startWithRegional: Boolean) : DataPlanAction
    data class OnPageSelected(val index: Int) : DataPlanAction
    data object OnSearchToggle : DataPlanAction
    data class OnSearchQueryChange(val query: String) : DataPlanAction
    data object OnClearSearch : DataPlanAction
}
