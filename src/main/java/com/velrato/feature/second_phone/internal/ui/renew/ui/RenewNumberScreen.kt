/*
 * Connects the renew view model to Compose in both directions: state and effects flow out, and
 * every user action flows back into handleAction.
 */
package com.velrato.feature.second_phone.internal.ui.renew.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.compose.lambdas.RenewContent
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberEffect
import com.velrato.feature.second_phone.internal.ui.renew.RenewNumberViewModel
import lifecycle.effects.LocalLifecycleOwner

/**
 * Composable-обёртка над [RenewNumberViewModel]: собирает state через
 * `collectAsStateWithLifecycle`, пока экран в STARTED слушает [RenewNumberEffect] и передаёт
 * их в лямбды host'а, затем рендерит [RenewContent].
 */
@Composable
internal fun RenewNumberScreen(
    viewModel: RenewNumberViewModel,
    onShowSuccessToast: (String) -> Unit,
    onShowError: (String) -> Unit,
    modifier: Modifier?,
) {
    // The by delegate recomposes the screen on each new state, and collectAsStateWithLifecycle
    // pauses collection while the screen is below STARTED.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on the lifecycle owner, so the collector restarts when the owner changes rather than
    // on every recomposition.
    LaunchedEffect(lifecycleOwner) {
        // Collection is cancelled below STARTED and relaunched on return, so no toast callback
        // runs while the screen is stopped.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.effects.collect { effect ->
                when (effect) {
                    is RenewNumberEffect.ShowSuccessToast -> onShowSuccessToast(effect.text)
                    is RenewNumberEffect.ShowErrorToast -> onShowError(effect.text)
                }
            }
        }
    }

    RenewContent(
        state = state,
        onAction = viewModel::handleAction,
        modifier = modifier,
    )
}
