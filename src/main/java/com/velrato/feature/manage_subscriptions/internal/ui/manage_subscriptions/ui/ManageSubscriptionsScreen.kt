/*
 * Binds the manage-subscriptions view model to Compose. State is collected lifecycle-aware and
 * drawn by ManageSubscriptionsContent, whose actions go back to the view model's handleAction.
 * Every ON_RESUME event calls handleResume. Effects are collected only while the lifecycle is at
 * least STARTED, and each one is routed to the matching toast or Play-page callback supplied by
 * the caller.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsEffect
import com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions.ManageSubscriptionsViewModel

@Composable
internal fun ManageSubscriptionsScreen(
    viewModel: ManageSubscriptionsViewModel,
    onShowSuccessToast: (text: String) -> Unit,
    onShowErrorToast: (text: String) -> Unit,
    onOpenPlaySubscriptions: (productId: String?) -> Unit,
    modifier: Modifier?
) {
    val state by viewModel.state.collectAsStateWithLifecycle()

    val lifecycleOwner = LocalLifecycleOwner.current

    LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = viewModel::handleResume)
    // Keyed on the lifecycle owner, so a new owner restarts collection; repeatOnLifecycle cancels
    // collection when the lifecycle drops below STARTED and restarts it on the next start.
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            viewModel.effects.collect { value ->
                val isAtLeastResumed = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                when (value) {
                    is ManageSubscriptionsEffect.OpenPlaySubscriptions -> {
                        // The Play subscriptions page is only opened while the screen is resumed
                        if (isAtLeastResumed) onOpenPlaySubscriptions(value.productId)
                    }
                    is ManageSubscriptionsEffect.ShowErrorToast -> onShowErrorToast(value.text)
                    is ManageSubscriptionsEffect.ShowSuccessToast -> onShowSuccessToast(value.text)
                }
            }
        }
    }
    ManageSubscriptionsContent(
        state = state,
        onAction = viewModel::handleAction,
        modifier = modifier
    )
}
