/*
 * Renders the ElleDor screen from the view model's lifecycle-aware state and, while the screen is
 * at least started, feeds the view model's one-off effects back into it as actions through
 * ElleDorEventCollector.
 */
package com.velrato.feature.mobile_data.internal.ui.global_plans.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.compose.screens.CountryItem
import elledor.ElleDorContent
import com.velrato.feature.mobile_data.internal.ui.global_plans.ElleDorViewModel

@Composable
internal fun ElleDorPage(
    viewModel: ElleDorViewModel,
    modifier: Modifier?
) {
    val state = viewModel.state.collectAsStateWithLifecycle().value
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so collection restarts if the owner changes; repeatOnLifecycle
    // cancels collection below STARTED and restarts it on return, so no effect is handled while
    // stopped.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect(ElleDorEventCollector(viewModel))
        }
    }
        // The CountryItem is remembered and rebuilt only when context or viewModel changes.
        ElleDorContent(
            state = state,
            item = remember(context, viewModel) { CountryItem(1, context, viewModel) },
            modifier = modifier
        )

}
