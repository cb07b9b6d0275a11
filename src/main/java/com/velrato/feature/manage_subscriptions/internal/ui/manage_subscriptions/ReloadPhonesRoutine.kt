/*
 * Reloads page one of either expired or active phone subscriptions into the snapshot and stores
 * the next page for later paging. Failures keep the old lists, and state is published in both
 * cases.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import com.velrato.feature.manage_subscriptions.internal.domain.usecase.LoadSubscriptionPhonesUseCase
import app.model3.Result2 as Result

internal suspend fun ManageSubscriptionsViewModel.reloadPhones(primary: Boolean) {
    when (val result = loadSubscriptionPhonesUseCase(LoadSubscriptionPhonesUseCase.Params(expired = primary, startPage = 1))) {
        is Result.Success -> {
            // `primary` was passed as `expired`, so true fills `expiredPhones` and the page is
            // stored under the key true.
            snapshot = if (primary) {
                snapshot.copy(expiredPhones = result.value.items)
            } else {
                snapshot.copy(activePhones = result.value.items)
            }
            nextPages[primary] = result.value.nextPage
        }
        else -> handleFailure(result)
    }
    publishState()
}
