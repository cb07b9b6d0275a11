/*
 * Refreshes the coin subscriptions in the snapshot. On failure the old coins stay, and state is
 * published either way.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import app.model3.Result2 as Result

internal suspend fun ManageSubscriptionsViewModel.reloadCoins() {
    when (val result = loadCoinSubscriptionsUseCase()) {
        is Result.Success -> snapshot = snapshot.copy(coins = result.value)
        else -> handleFailure(result)
    }
    publishState()
}
