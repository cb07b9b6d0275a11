package com.velrato.feature_esim_setup.esim_setup.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.velrato.core.navigation.ZalviMexRoute
import app.profile2.ProfileMapper
import app.navigation.requireRouteFromFragment
import app.ui.setup.ZalviMexLambda
import app.ui.setup.HiltFragment
import app.esim.theme.ThemeHost

internal class ZalviMexFragment : HiltFragment() {
    private val viewModel by viewModels<ZalviMexViewModel>()

    /**
     * Runs again whenever the fragment is recreated, so the arguments below can be delivered to
     * the same view model more than once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireRouteFromFragment<ZalviMexRoute.ZalviMex>()
        val detailsBuilder = ProfileMapper.map(args.profile)
        val detailsArg = detailsBuilder.build()
        // The view model keeps its own flag, so plan-settings navigation happens only on the first
        // delivery.
        viewModel.onAction(
            ZalviMexAction.OnArgsReceived(
                smDpAddress = detailsArg.lpaDisplay,
                activationCode = detailsArg.code,
                reopenPlanSettings = args.reopenPlanSettings
            )
        )
    }

    @Composable
    override fun content() = ThemeHost.ThemedContent(true) { ZalviMexLambda() }
}
