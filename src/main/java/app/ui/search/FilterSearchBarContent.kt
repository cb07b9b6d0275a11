/*
 * Adds filter and search icon buttons as trailing actions in the top bar row.
 */
package app.ui.search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Composable
fun RowScope.FilterSearchBarContent() {
    TopBarIconButton(R.drawable.filter, {}, "Filter")
    TopBarIconButton(R.drawable.search, {}, "Search")
}
