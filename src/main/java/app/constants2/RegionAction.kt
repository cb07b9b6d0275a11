/*
 * Actions the region screen sends: a change to the search text or a tap on a region by id.
 */
package app.constants2

import mvi.UiAction

sealed interface RegionAction : UiAction {
    data class OnSearchQueryChange(
        val query: String
    ) : RegionAction

    data class OnRegionClick(
        val id: Int
    ) : RegionAction
}
