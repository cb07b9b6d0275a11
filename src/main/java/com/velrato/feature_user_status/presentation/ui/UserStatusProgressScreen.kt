/*
 * Shows the user status progress screen by collecting the view model's state with lifecycle
 * awareness and handing it to SubscriptionStatus, with handleAction as the event callback.
 */
package com.velrato.feature_user_status.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.subscription.ui.SubscriptionStatus
import com.velrato.feature_user_status.presentation.UserStatusProgressViewModel

@Composable
fun UserStatusProgressScreen(viewModel: UserStatusProgressViewModel, modifier: Modifier?) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    // A null modifier falls back to the plain Modifier.
    SubscriptionStatus(
        state = state,
        onEvent = viewModel::handleAction,
        modifier = modifier ?: Modifier
    )
}
