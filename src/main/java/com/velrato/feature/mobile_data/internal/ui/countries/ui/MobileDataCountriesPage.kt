/*
 * Shows the country search list. A search query owned by the caller is pushed into the view model,
 * and list actions go back to the view model along with the current Android context.
 */
package com.velrato.feature.mobile_data.internal.ui.countries.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.mobiledata.countries.CountryAction
import app.mobiledata.countries.MobileDataCountriesViewModel
import screens.SearchContent

@Composable
internal fun MobileDataCountriesPage(
    viewModel: MobileDataCountriesViewModel,
    searchQuery: String,
    onClearSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Keyed on searchQuery, so the query is sent once on first composition and again whenever the
    // text changes.
    LaunchedEffect(searchQuery) {
        viewModel.onAction(CountryAction.OnSearchQueryChange(searchQuery))
    }

    SearchContent(
        state = state,
        onAction = { action -> viewModel.onAction(action, context) },
        onClearSearch = onClearSearch,
        modifier = modifier,
    )
}
