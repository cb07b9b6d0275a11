/*
 * Shows the renew-number Compose screen and drives it from a fragment-scoped view-model, whose
 * results are collected only while the view is started.
 */
package com.velrato.feature.second_phone.api.ui.renew

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.callbacks.HiltRenewFragment
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberViewModel
import kotlinx.coroutines.launch
import app.esim.theme.ThemeHost.ThemedContent

internal class RenewNumberFragment : HiltRenewFragment() {

    private val viewModel by viewModels<RenewNumberViewModel>()

    override fun onViewCreated(view: View) {
        viewLifecycleOwner.lifecycleScope.launch {
            // The block is cancelled when the view falls below STARTED and rerun on each return,
            // so results are not handled in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.collectResults()
            }
        }
    }

    @Composable
    override fun content() {
        ThemedContent(true) { RenewNumberScreen(viewModel) }
    }
}
