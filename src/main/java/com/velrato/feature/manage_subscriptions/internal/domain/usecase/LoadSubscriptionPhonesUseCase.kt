/*
 * Fetches subscription phone pages from the item store and keeps only items that have a
 * subscriptionUserId. It returns those items with the page number to resume from.
 */
package com.velrato.feature.manage_subscriptions.internal.domain.usecase

import billing.entry.SubscriptionPhonesChunkEntry
import app.model3.Result2
import app.model3.filterOutcome
import app.storage2.ItemStore
import app.usecase.UseCase

class LoadSubscriptionPhonesUseCase(private val repository: ItemStore) :
    UseCase<LoadSubscriptionPhonesUseCase.Params, Result2<SubscriptionPhonesChunkEntry>> {

    data class Params(val expired: Boolean, val startPage: Int)

    // Pages forward until a page holds subscriptions bound to a user, there are no more pages, or the attempts run out
    override suspend operator fun invoke(params: Params): Result2<SubscriptionPhonesChunkEntry> {
        var page = params.startPage
        var attempts = 0

        while (true) {
            val outcome = repository.updateItem(page, PAGE_SIZE, params.expired)
            // An error outcome ends the search at once, even after earlier pages were read.
            outcome.filterOutcome()?.let { return it }
            val chunk = (outcome as Result2.Success).value
            attempts++

            val filtered = chunk.items.filter { it.subscriptionUserId != null }
            // Example: startPage 3, where pages 3 and 4 filter to empty and page 5 has matches
            // with hasMore. This returns page 5's items with nextPage 6.
            val nextPage = if (chunk.hasMore) page + 1 else null
            if (filtered.isNotEmpty() || !chunk.hasMore || attempts >= MAX_ATTEMPTS) {
                return Result2.Success(SubscriptionPhonesChunkEntry(filtered, nextPage))
            }

            page++
        }
    }

    private companion object {
        const val PAGE_SIZE = 10
        /**
         * This caps requests per call at 10, or 100 items scanned. A page that is still empty at
         * the cap is returned with nextPage so the caller can continue.
         */
        const val MAX_ATTEMPTS = 10
    }
}
