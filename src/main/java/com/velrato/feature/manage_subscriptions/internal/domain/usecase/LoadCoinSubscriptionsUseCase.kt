/*
 * Loads coin subscriptions from the item store and appends entries built from Google Play
 * purchases. invoke returns any outcome that filterOutcome hands back unchanged; otherwise it
 * concatenates the store entries with playEntries. playEntries matches owned Play subscriptions to
 * active subscription history items by product id.
 */
package com.velrato.feature.manage_subscriptions.internal.domain.usecase

import app.repository2.HistorySource
import app.repository2.SnapshotSource
import billing.entry.CoinSubscriptionEntry
import billing.entry.PurchaseSource2
import mathutil.FloatMath
import app.model3.Result2
import app.model3.filterOutcome
import app.storage2.ItemStore
import app.usecase.UseCase

class LoadCoinSubscriptionsUseCase(
    private val repository: ItemStore,
    private val playSubscriptions: SnapshotSource,
    private val inAppsRepository: HistorySource
) : UseCase<Unit, Result2<List<CoinSubscriptionEntry>>> {
    override suspend operator fun invoke(params: Unit): Result2<List<CoinSubscriptionEntry>> {
        val result = repository.clearItems()
        // The cast on the next line assumes that any outcome reaching it is a Success.
        result.filterOutcome()?.let { return it }
        val subs = (result as Result2.Success).value
        return Result2.Success(subs + playEntries(subs))
    }

    suspend fun playEntries(backendSubs: List<CoinSubscriptionEntry>): List<CoinSubscriptionEntry> {
        // The backend already reports a Google subscription, so Play entries would be duplicates
        if (backendSubs.any { (it.source as? PurchaseSource2.External)?.provider.equals("google", ignoreCase = true) }) return emptyList()
        val historyBySubId = inAppsRepository.getHistoryItems()
            .filter { it.isSub && it.isActive }
            .associateBy { it.id }
        // distinctBy keeps the first snapshot for each product id, so each product yields at most
        // one entry.
        val snapshots = playSubscriptions.fetchOwnedSubscriptions().distinctBy { it.productId }

        return snapshots.mapNotNull { snapshot ->
            val history = historyBySubId[snapshot.productId] ?: return@mapNotNull null

            CoinSubscriptionEntry(
                subscriptionId = snapshot.productId,
                source = PurchaseSource2.GooglePlay(snapshot.productId),
                coinsAmount = FloatMath.roundToInt(history.priceCoins),
                price = history.price,
                isActive = true,
                isExpiringSoon = !snapshot.isAutoRenewing,
                nextBillingAtMs = snapshot.purchaseTimeMs,
                card = null,
                null
            )
        }
    }
}
