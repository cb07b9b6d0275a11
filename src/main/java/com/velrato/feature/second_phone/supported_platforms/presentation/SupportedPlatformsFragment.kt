/*
 * Shows a searchable list of supported platforms on a Compose screen. The platforms come in as
 * navigation arguments. onCreate passes them to the view model and runs one filter, so a list
 * exists before the first composition. Content renders the view model's state and turns screen
 * events into view model actions. Each change to the search text is dispatched first and then
 * followed by filterPlatforms.
 */
package com.velrato.feature.second_phone.supported_platforms.presentation

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velrato.core.ui_compose.styles.AppTheme
import com.velrato.core.ui_compose.ui.UiCommon
import com.velrato.feature.second_phone.supported_platforms.presentation.ui.SupportedPlatformsContent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class SupportedPlatformsFragment : Hilt_SupportedPlatformsFragment() {

    private val viewModel by viewModels<SupportedPlatformsViewModel>()
    private val navArgs by navArgs<SupportedPlatformsFragmentArgs>()

    override fun getBackgroundColor(): Int = resources.getColor(R.color.md_theme_primary_gradient_color_2, null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument arrives as an Array, and SetPlatforms takes a List.
        val platforms = navArgs.platforms.toList()
        viewModel.dispatch(SupportedPlatformsViewModel.Action.SetPlatforms(platforms))
        // This uses the same dispatch-then-filter order as the search handlers below.
        viewModel.filterPlatforms()
    }

    @Composable
    override fun ComposeContent() {
        // observeAsState gives null until the LiveData first emits, so a default ViewState is
        // rendered until then.
        val state = viewModel.state.observeAsState().value ?: SupportedPlatformsViewModel.ViewState()
        val events = object : SupportedPlatformsScreenEvents {
            override fun onBackClick() {
                findNavController().navigateUp()
            }

            override fun onSearchTextChanged(text: String) {
                viewModel.dispatch(SupportedPlatformsViewModel.Action.ChangeSearchText(text))
                viewModel.filterPlatforms()
            }

            override fun onSearchClear() {
                // Clearing works in two steps. With "abc" typed, the first tap only empties the
                // text and stays in search mode. A second tap sees the empty text and leaves
                // search mode. The check has to come before the empty text is dispatched, or the
                // first tap would also leave search mode.
                if (viewModel.viewState.searchText.isEmpty())
                    viewModel.dispatch(SupportedPlatformsViewModel.Action.SetSearchMode(false))
                viewModel.dispatch(SupportedPlatformsViewModel.Action.ChangeSearchText(""))
                viewModel.filterPlatforms()
            }

            override fun onSearchClick() {
                // This only turns on search mode; the text is unchanged, so nothing is filtered.
                viewModel.dispatch(SupportedPlatformsViewModel.Action.SetSearchMode(true))
            }
        }

        AppTheme(dark = true) {
            ScreenLayout(state, events)
        }
    }

    @Composable
    private fun ScreenLayout(
        state: SupportedPlatformsViewModel.ViewState,
        events: SupportedPlatformsScreenEvents,
    ) {
        Column(modifier = Modifier.fillMaxSize()
            .background(UiCommon.primaryGradient)
            .windowInsetsPadding(WindowInsets.systemBars),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SupportedPlatformsContent(state, events)
        }
    }
}
