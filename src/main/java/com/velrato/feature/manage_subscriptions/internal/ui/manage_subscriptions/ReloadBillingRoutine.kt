/*
 * Refreshes the billing data in the snapshot. It then clears the phones loading flag and publishes
 * state, whether the fetch succeeded or failed.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import app.model3.Result2 as Result

internal suspend fun ManageSubscriptionsViewModel.reloadBilling() {
    when (val result = fetchNumbersUseCase()) {
        is Result.Success -> snapshot = snapshot.copy(billing = result.value)
        else -> handleFailure(result)
    }
    updateState { copy(loadings = loadings.copy(phones = false)) }
    publishState()
}
