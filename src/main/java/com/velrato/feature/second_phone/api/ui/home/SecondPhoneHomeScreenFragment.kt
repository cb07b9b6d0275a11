package com.velrato.feature.second_phone.api.ui.home

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.fragment.hilt2.HiltFragmentBase
import app.navigation.mapper.toSecondPhone
import app.navigation.requireRouteFromFragment
import app.secondphone.home2.SecondPhoneHomeContent
import com.velrato.core.analytics.AnalyticsManager
import com.velrato.core.navigation.SecondPhoneRoute
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeAction
import com.velrato.feature.second_phone.internal.ui.home.SecondPhoneHomeScreenViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.esim.theme.ThemeHost.ThemedContent

/**
 * The number's home (SecondPhoneRoute.HomeScreen): the header, the selected tab's screen (history, keypad, contacts,
 * messages or the number's settings) and the bottom bar, over the phone selector.
 */
@AndroidEntryPoint
class SecondPhoneHomeScreenFragment : HiltFragmentBase() {

    private val homeViewModel by viewModels<SecondPhoneHomeScreenViewModel>()

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Whether the phone selector is shown. This is a plain field, so it resets to false when the fragment is
     * recreated. Reading it from ComposeContent triggers recomposition when it changes.
     */
    private val searchActive = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, including after recreation: the route's number is selected and, when the
        // route asks for it, the settings tab opens.
        val route = requireRouteFromFragment<SecondPhoneRoute.HomeScreen>()
        homeViewModel.onAction(SecondPhoneHomeAction.OnArgsReceived(route.phone.toSecondPhone(), route.openSettings))
        // The header's tap on its number zone comes back as this result: each one opens or closes the phone selector.
        childFragmentManager.setFragmentResultListener("header_phone_zone_click", this) { _, _ ->
            searchActive.value = !searchActive.value
        }
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.onAction(SecondPhoneHomeAction.OnStart)
    }

    override fun onPause() {
        // Paused is reported before super.onPause(), mirroring Resumed being reported after
        // super.onResume().
        homeViewModel.onAction(SecondPhoneHomeAction.OnStop)
        super.onPause()
    }

    @Composable
    override fun ComposeContent() {
        val state by homeViewModel.state.collectAsStateWithLifecycle()

        ThemedContent(true) {
            SecondPhoneHomeContent(
                uiState = state,
                showPhoneSelector = searchActive.value,
                onAction = homeViewModel::onAction,
                // A picked row selects that number (an expired one opens its renewal) and closes the selector.
                onPhoneRowClick = { row ->
                    homeViewModel.onAction(SecondPhoneHomeAction.OnPhoneRowClick(row.phoneNumber))
                    closeSearch()
                },
                onHidePhoneSelector = ::closeSearch,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }

    private fun closeSearch() {
        searchActive.value = false
    }
}
