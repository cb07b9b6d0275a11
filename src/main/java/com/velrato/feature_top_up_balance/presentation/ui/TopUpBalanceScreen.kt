package com.velrato.feature_top_up_balance.presentation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.velrato.feature_top_up_balance.presentation.amount.TopUpAmountViewModel
import com.velrato.feature_top_up_balance.presentation.amount.TopUpEffect
import com.velrato.feature_top_up_balance.presentation.subscriptions.SubscriptionsEffect
import com.velrato.feature_top_up_balance.presentation.subscriptions.TopUpSubscriptionsViewModel
import kotlinx.coroutines.launch

// Collects the effects of both view models while the owner is at least started.
private suspend fun LifecycleOwner.collectTopUpEffects(
    amountViewModel: TopUpAmountViewModel,
    subscriptionsViewModel: TopUpSubscriptionsViewModel,
    isEnabled: () -> Boolean,
    onAmountSelected: (String) -> Unit,
    onSubscriptionSelected: (String) -> Unit
) = lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
    // Each flow gets its own coroutine, because collect suspends and would otherwise block the
    // second collector. repeatOnLifecycle cancels both below STARTED and relaunches them on
    // return.
    launch {
        amountViewModel.effects.collect {
            when (it) {
                is TopUpEffect.LaunchBilling -> {
                    // isEnabled is checked per effect. A disabled effect is dropped, not queued,
                    // and collection continues with the next one.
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
