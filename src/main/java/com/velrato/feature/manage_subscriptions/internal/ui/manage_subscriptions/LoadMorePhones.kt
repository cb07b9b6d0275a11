/*
 * Loads one page of phones for the expired or the active list and merges it into the view model's
 * subscriptions. On success, the page is appended to the matching list. The next page number is
 * stored in startPages under the same expired key. Any other result goes to handleResult.
 * Afterwards, the loading flag for that key is cleared and refresh is called, but only while scope
 * is still active.
 */
package com.velrato.feature.manage_subscriptions.internal.ui.manage_subscriptions

import app.model3.Result2
import com.velrato.feature.manage_subscriptions.internal.domain.usecase.LoadSubscriptionPhonesUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun ManageSubscriptionsViewModel.loadMorePhones(
    scope: CoroutineScope,
    expired: Boolean,
    startPage: Int
) {
    try {
        when (val res = loadSubscriptionPhones.invoke(
            LoadSubscriptionPhonesUseCase.Params(
                expired = expired,
                startPage = startPage
            )
        )) {
            is Result2.Success -> {
                val current = subscriptions
                // Append the loaded page, keeping only the first phone for each id
                val merged = (if (expired) current.expiredPhones else current.activePhones)
                    .plus(res.value.items)
                    .distinctBy { it.id }
                subscriptions = if (expired) {
                    current.copy(expiredPhones = merged)
                } else {
                    current.copy(activePhones = merged)
                }
                // Keying by the expired flag lets the active and expired lists page independently
                // of each other.
                startPages[expired] = res.value.nextPage
                Unit
            }

            else -> handleResult(res)
        }
    } finally {
        // When scope is no longer active, this cleanup is skipped, so the flag stays in
        // loadingFlags and refresh is not called.
        if (scope.isActive) {
            loadingFlags.remove(expired)
            this.refresh()
        }
    }
}
