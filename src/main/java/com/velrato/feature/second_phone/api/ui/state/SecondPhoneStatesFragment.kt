/*
 * Shows this screen's state in Compose: a view model scoped to this fragment exposes state, which
 * content() collects and passes into SecondPhoneStatesLambda inside ThemeHost, while each start
 * hides the keyboard.
 */
package com.velrato.feature.second_phone.api.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.esim.theme.ThemeHost
import app.locale.KeyboardUtils
import app.secondphone.state.SecondPhoneHiltFragment
import com.velrato.feature.second_phone.internal.ui.state.SecondPhoneStatesViewModel

class SecondPhoneStatesFragment : SecondPhoneHiltFragment() {

    private val viewModel: SecondPhoneStatesViewModel by viewModels()

    /**
     * Runs on every start, including a return from the background, so the keyboard is hidden each
     * time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        KeyboardUtils.hideKeyboard(requireActivity())
    }

    @Composable
    override fun content() {
        // Collection pauses while the lifecycle is below STARTED, so updates are not drawn while
        // the screen is hidden.
        val state by viewModel.state.collectAsStateWithLifecycle()
        ThemeHost(true) {
            SecondPhoneStatesLambda(stateHolder = state)
        }
    }
}
