/*
 * Shows the region list from the view model's state, pushing the caller's search query into the
 * view model and turning region taps into click actions that carry the current Android context.
 */
package com.velrato.feature.mobile_data.internal.ui.regions.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import regions.Region
import app.constants2.RegionAction
import app.constants2.RegionsViewModel
import country.CountryScreen

@Composable
internal fun RegionsPage(
    viewModel: RegionsViewModel,
    searchQuery: String,
    onClearSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Forwards every new search query to the view model.
    LaunchedEffect(searchQuery) {
        viewModel.onAction(RegionAction.OnSearchQueryChange(searchQuery))
    }

    // Keyed on context and view model so CountryScreen gets the same callback across
    // recompositions, and a new one only when either key changes.
    val onRegionClick = remember(context, viewModel) {
        { region: Region ->
            viewModel.onAction(RegionAction.OnRegionClicked(region, context))
            // Ending with Unit makes the lambda's result type Unit whatever onAction returns.
            Unit
        }
    }

    CountryScreen(
        regionsState = state,
        onRegionClick = onRegionClick,
        onClearSearch = onClearSearch,
        modifier = modifier,
    )
}
