package com.velrato.feature_top_up_balance.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountViewModel
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsViewModel
import ui.components.TopUpBalanceContent

@Composable
fun TopUpBalanceScreen(
    amountViewModel: TopUpAmountViewModel,
    subscriptionsViewModel: TopUpSubscriptionsViewModel,
    onLaunchBilling: (ExternalPaymentResult) -> Unit,
    onShowErrorToast: (String) -> Unit,
    modifier: Modifier?
) {
    // Both state flows are collected only while the lifecycle is at least STARTED, so the UI stops
    // updating in the background.
    val amountState by amountViewModel.state.collectAsStateWithLifecycle()
    val subscriptionsState by subscriptionsViewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current
    // A lambda rather than a Boolean, so each call reads the lifecycle state at that moment. It is
    // rebuilt only when the owner changes.
    val isEnabled = remember(lifecycleOwner) {
        { lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }
    }

    // Restarted whenever the lifecycle owner changes
    LaunchedEffect(lifecycleOwner) {
        // Receives the isEnabled lambda, not a snapshot, so the effect can check RESUMED whenever
        // it acts.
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
