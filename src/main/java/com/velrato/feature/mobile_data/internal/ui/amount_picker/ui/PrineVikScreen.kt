/*
 * Renders the number-entry screen from the view model's state and sends every action from
 * NumberEntryContent back to handleAction.
 */
package com.velrato.feature.mobile_data.internal.ui.amount_picker.ui

import prinevik.PrineVikViewModel
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.navigation.NumberEntryContent

@Composable
internal fun PrineVikScreen(
    viewModel: PrineVikViewModel,
    modifier: Modifier = Modifier,
) {
    // Collection stops while the lifecycle is below STARTED, so no state is gathered while hidden.
    val state by viewModel.state.collectAsStateWithLifecycle()

    NumberEntryContent(
        state = state,
        onAction = viewModel::handleAction,
    )
}
