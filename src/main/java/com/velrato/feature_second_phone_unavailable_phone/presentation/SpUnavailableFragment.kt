package com.velrato.feature_second_phone_unavailable_phone.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import spunavailable.ComposeFragment
import spunavailable.SpUnavailableViewModel
import app.esim.theme.ThemeHost.ThemedContent

/**
 * Lets Hilt supply the view model obtained through viewModels().
 */
@AndroidEntryPoint
class SpUnavailableFragment : ComposeFragment() {
    /**
     * Scoped to this fragment and kept across configuration changes.
     */
    private val viewModel: SpUnavailableViewModel by viewModels()

    @Composable
    override fun Content() {
        ThemedContent(true) {
            SpUnavailableScreen(
                onAction = viewModel::onAction,
                effects = viewModel.effects
            )
        }
    }
}
