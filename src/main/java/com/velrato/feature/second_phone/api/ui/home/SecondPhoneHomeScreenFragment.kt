package com.velrato.feature.second_phone.api.ui.home

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeAction
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenViewModel
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderAction
import com.velrato.feature.second_phone.internal.ui.home.header.HeaderViewModel
import dagger.hilt.android.AndroidEntryPoint
import fragmentbase.HomeFragmentBase
import app.fragment.hilt2.HomeHeaderResultListener
import app.fragment.hilt2.HomeNavigationResultListener
import app.media.decoder.HomeFragmentResultListener
import javax.inject.Inject
import kotlinx.coroutines.launch
import mapper.toSecondPhoneEntry
import app.navigation.requireRouteFromFragment
import app.esim.theme.ThemeHost.ThemedContent

@AndroidEntryPoint
internal class SecondPhoneHomeScreenFragment : HomeFragmentBase() {

    private val homeViewModel by viewModels<SecondPhoneHomeScreenViewModel>()
    private val headerViewModel by viewModels<HeaderViewModel>()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * This is a plain field, so it resets to false when the fragment is recreated. Reading it from
     * ComposeContent triggers recomposition when it changes.
     */
    private val searchActive = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the fragment was opened with any other route. Init runs once per
        // fragment instance, including after recreation.
        val route = requireRouteFromFragment(this) as SecondPhoneRoute.HomeScreen
        homeViewModel.onAction(SecondPhoneHomeAction.Init(route.entry.toSecondPhoneEntry(), route.args))
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.onAction(SecondPhoneHomeAction.ScreenResumed)
    }

    override fun onPause() {
        // Paused is reported before super.onPause(), mirroring Resumed being reported after
        // super.onResume().
        homeViewModel.onAction(SecondPhoneHomeAction.ScreenPaused)
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are bound to the view lifecycle and are dropped when the view is destroyed.
        // Registering the same key again replaces the previous listener.
        childFragmentManager.setFragmentResultListener(
            "header_phone_zone_click",
            viewLifecycleOwner,
            HomeFragmentResultListener(this),
        )

        childFragmentManager.setFragmentResultListener(
            "header_new_message_click",
            viewLifecycleOwner,
            HomeNavigationResultListener(this),
        )

        /*
         * Clear search text when search UI is closed.
         */
        childFragmentManager.setFragmentResultListener(
            "second_phone_clear_search",
            viewLifecycleOwner,
            HomeHeaderResultListener(this),
        )

        /*
         * Forward the header's search text to the child fragments.
         */
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so search text is
            // only forwarded to children while the view is visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                headerViewModel.state.collect { state ->
                    childFragmentManager.setFragmentResult(
                        "second_phone_search_text",
                        bundleOf("second_phone_search_text_value" to state.searchText),
                    )
                }
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        val state by homeViewModel.state.collectAsStateWithLifecycle()

        // This runs again only when selectedPhone changes. A null selection sends nothing, so the
        // header keeps the last phone it was given.
        LaunchedEffect(state.selectedPhone) {
            state.selectedPhone?.let {
                headerViewModel.dispatch(HeaderAction.OnPhoneSelected(it))
            }
        }

        // This fires on the first composition and again on every tab change, so the header always
        // matches the selected tab.
        LaunchedEffect(state.selectedTab) {
            headerViewModel.dispatch(HeaderAction.OnTabSelected(state.selectedTab))
        }

        ThemedContent(true) {
            HomeScreen(
                state = state,
                searchActive = searchActive.value,
                onAction = homeViewModel::onAction,
                closeSearch = ::closeSearch,
            )
        }
    }

    private fun closeSearch() {
        headerViewModel.dispatch(HeaderAction.OnArrowRotated(false))
        searchActive.value = false
    }
}
