/*
 * Builds a list of coin packages from the history source, refreshing that source once when it is
 * empty, and can add generated packages on top. Fetched items are added first, then generated
 * ones, and both pass through one shared key set, so the first package seen for each coin amount
 * is kept. The combined list is then sorted with ItemComparator.
 */
package com.velrato.core.domain.usecase.billing

import format.CurrencyFormatter
import app.discount2.CartItem
import numbers.toKey
import app.purchase.ItemComparator
import app.repository2.HistorySource
import app.usecase.UseCase

class GetMixedInAppsUseCase(
    private val inAppsRepository: HistorySource,
    private val refreshInAppsUseCase: RefreshInAppsUseCase
) : UseCase<Boolean, List<CartItem.CartProduct.CoinPackage>> {

    /**
     * Per-instance flag, so an empty source triggers at most one refresh even if it is still empty
     * afterwards.
     */
    private var needsRefresh = true

    override suspend fun invoke(param: Boolean): List<CartItem.CartProduct.CoinPackage> {
        val result = mutableListOf<CartItem.CartProduct.CoinPackage>()

        // Loads the in-apps only once, while the repository is still empty
        if (inAppsRepository.getHistoryItems().isEmpty() && needsRefresh) {
            // The flag is cleared before the call, so a refresh that throws is not retried on
            // later calls.
            needsRefresh = false
            refreshInAppsUseCase(Unit)
        }

        // Shared by both passes, so a generated amount whose key matches a fetched package's coins
        // is dropped.
        val keys = HashSet<Any>()

        inAppsRepository.getHistoryItems()
            .asSequence()
            .filter { it.isCoinPackage() }
            .map { it.toCoinPackage() }
            .forEach { item ->
                if (keys.add(item.coins.toKey())) {
                    result.add(item)
                }
            }

        // Adds generated USD packages from 100 to 5000 in steps of 10, skipping existing amounts
        if (param) {
            // Yields 491 amounts, since (5000 - 100) / 10 + 1 = 491, and each amount is used as
            // both coins and price.
            val gen = (100..5000 step 10).map(Int::toDouble)
            gen.map { value ->
                CartItem.CartProduct.CoinPackage(
                    coins = value,
                    price = value,
                    id = null,
                    cost = CurrencyFormatter.formatCurrency(value, "USD", precision = 2)
                )
            }
                .forEach { item ->
                    if (keys.add(item.coins.toKey())) {
                        result.add(item)
                    }
                }
        }

        return result.sortedWith(ItemComparator())
    }
}
