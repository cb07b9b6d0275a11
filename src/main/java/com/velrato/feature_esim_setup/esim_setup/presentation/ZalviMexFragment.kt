package com.velrato.feature_esim_setup.esim_setup.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.esim.theme.ThemeHost
import com.velrato.feature_esim_setup.esim_setup.presentation.ui.ZalviMexScreen

internal class ZalviMexFragment : Hilt_ZalviMexFragment() {
    private val viewModel by viewModels<ZalviMexViewModel>()

    /**
     * Runs again whenever the fragment is recreated, so the arguments below can be delivered to
     * the same view model more than once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val detailsArg = ZalviMexFragmentArgs.fromBundle(requireArguments()).profile.data
        // The fragment's arguments carry no plan settings to reopen.
        viewModel.onAction(
            ZalviMexAction.OnArgsReceived(
                smDpAddress = detailsArg.lpaDisplay,
                activationCode = detailsArg.code,
                reopenPlanSettings = null
            )
        )
    }

    @Composable
    override fun ComposeContent() = ThemeHost.ThemedContent(true) {
        ZalviMexScreen(viewModel, Modifier.fillMaxSize())
    }
}
