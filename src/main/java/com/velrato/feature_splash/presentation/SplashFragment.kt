/*
 * Shows the splash screen in a fragment and feeds popup results back to its view model. The
 * Compose content is drawn by SplashScreen with the fragment's view model. Separately, popup
 * results from the navigator are turned into actions and passed to sendAction. That collection
 * runs only while the fragment is at least STARTED.
 */
package com.velrato.feature_splash.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.esim.theme.ThemeHost.ThemedContent
import app.feature.ui.HiltFragmentBase
import app.locale.openUrl
import com.velrato.feature_splash.presentation.ui.SplashScreen
import kotlinx.coroutines.launch

class SplashFragment : HiltFragmentBase() {
    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched once in onCreate; repeatOnLifecycle cancels the collection on stop and starts
        // it again on each return to STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                with(viewModel) {
                    // getForceUpdateLink is passed as a reference, so the link is read when an
                    // update is confirmed, not when collection starts.
                    navigator.splashPopupActions(::getForceUpdateLink).collect(::sendAction)
                }
            }
        }
    }

    @Composable
    override fun ComposeContent() {
        ThemedContent(true) {
            SplashScreen(
                viewModel = viewModel,
                onOpenMarket = ::openLink,
                // Closing the app is a back press on the activity, as on the system back button.
                onCloseApp = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                modifier = Modifier
            )
        }
    }

    /**
     * requireActivity throws if the fragment is not attached when the link is opened.
     */
    private fun openLink(url: String) {
        openUrl(requireActivity(), url)
    }
}
