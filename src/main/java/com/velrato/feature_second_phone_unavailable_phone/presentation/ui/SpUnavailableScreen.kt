/*
 * Renders the unavailable-phone screen by collecting the view model's state and passing it, with
 * the view model's action handler, to the shared body composable.
 */
package com.velrato.feature_second_phone_unavailable_phone.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.feature_second_phone_unavailable_phone.presentation.SpUnavailableViewModel
import components.UnavailablePhoneBody

@Composable
internal fun SpUnavailableScreen(
    viewModel: SpUnavailableViewModel,
    modifier: Modifier = Modifier
) {
    // Collection pauses while the lifecycle is below started, and reading value recomposes the
    // screen on each new state.
    val state = viewModel.state.collectAsStateWithLifecycle().value

    UnavailablePhoneBody(
        state = state,
        onAction = viewModel::handleAction,
        modifier = modifier,
    )
}
