/*
 * Hosts the setup screen inside a fragment. When created, it reads its navigation route and passes
 * the profile's display address, code and reopen setting to the view model as one arguments
 * action. It then renders the Compose screen bound to that same view model.
 */
package com.velrato.feature_esim_setup.esim_setup.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.esim.theme.ThemeHost
import app.navigation.requireRouteFromFragment
import com.velrato.core.navigation.ZalviMexRoute
import com.velrato.feature_esim_setup.esim_setup.presentation.ui.ZalviMexScreen

internal class ZalviMexFragment : Hilt_ZalviMexFragment() {
    private val viewModel by viewModels<ZalviMexViewModel>()

    /**
     * The view model outlives configuration changes, but onCreate runs again after recreation. It
     * can therefore receive the same arguments more than once, and simply overwrites its state
     * each time.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val route = requireRouteFromFragment<ZalviMexRoute.ZalviMex>()
        val detailsArg = route.profile.data
        viewModel.onAction(
            ZalviMexAction.OnArgsReceived(
                smDpAddress = detailsArg.lpaDisplay,
                activationCode = detailsArg.code,
                reopenPlanSettings = route.reopenPlanSettings
            )
        )
    }

    @Composable
    override fun ComposeContent() = ThemeHost.ThemedContent(true) {
        ZalviMexScreen(viewModel, Modifier.fillMaxSize())
    }
}
