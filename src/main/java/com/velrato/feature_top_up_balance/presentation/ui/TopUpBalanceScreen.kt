/*
 * Builds the top-up balance screen: it reads the state flows of both view models as
 * lifecycle-aware Compose state and passes them, along with each view model's action handler, to
 * TopUpBalanceContent. A helper collects each view model's effect flow in its own coroutine while
 * the owner is at least started. It drops billing launches unless the owner is resumed, and passes
 * product ids and error messages to callbacks. Effect handling runs in a LaunchedEffect keyed on
 * the lifecycle owner.
 */
package com.velrato.feature_top_up_balance.presentation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountViewModel
import com.velrato.feature_top_up_balance.presentation.amount.TopUpEffect
import com.velrato.feature_top_up_balance.presentation.subscriptions.SubscriptionsEffect
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsViewModel
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ui.components.TopUpBalanceContent

// Collects the effects of both view models while the owner is at least started.
private suspend fun LifecycleOwner.collectTopUpEffects(
    amountViewModel: TopUpAmountViewModel,
    subscriptionsViewModel: TopUpSubscriptionsViewModel,
    isEnabled: () -> Boolean,
    onAmountSelected: (String) -> Unit,
    onSubscriptionSelected: (String) -> Unit
) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Each flow gets its own child coroutine because collect suspends until cancelled, so one
    // coroutine would never reach the second collector.
    launch {
        amountViewModel.effects.collect {
            when (it) {
                is TopUpEffect.LaunchBilling -> {
                    // isEnabled reads the lifecycle state when the effect arrives, so a billing
                    // effect received while started but not resumed is skipped and not replayed
                    // later.
                    if (!isEnabled()) return@collect
                    onAmountSelected(it.productId)
                }
            }
        }
    }

    launch {
        subscriptionsViewModel.effects.collect {
            when (it) {
                is SubscriptionsEffect.LaunchBilling -> {
                    if (!isEnabled()) return@collect
                    onAmountSelected(it.productId)
                }
                is SubscriptionsEffect.ShowErrorToast -> onSubscriptionSelected(it.message)
            }
        }
    }
}

@Composable
fun TopUpBalanceScreen(
    amountViewModel: TopUpAmountViewModel,
    subscriptionsViewModel: TopUpSubscriptionsViewModel,
    onLaunchBilling: (ExternalPaymentResult) -> Unit,
    onShowErrorToast: (String) -> Unit,
    modifier: Modifier?
) {
    // Collection pauses below STARTED, and the delegate keeps the last value until collection
    // resumes.
    val amountState by amountViewModel.state.collectAsStateWithLifecycle()
    val subscriptionsState by subscriptionsViewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // The lambda is remembered per owner and reads currentState on every call, so it reports the
    // state at effect time, not at composition time.
    val isEnabled = remember(lifecycleOwner) {
        { lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
    }

    // Restarted whenever the lifecycle owner changes
    LaunchedEffect(lifecycleOwner) {
        TopUpBalanceScreenEffect(lifecycleOwner, amountViewModel, isEnabled, onLaunchBilling, subscriptionsViewModel, onShowErrorToast)
    }

    TopUpBalanceContent(
        amountState = amountState,
        subscriptionsState = subscriptionsState,
        onAmountAction = amountViewModel::handleAction,
        onSubscriptionsAction = subscriptionsViewModel::handleAction,
        modifier = modifier
    )
}
