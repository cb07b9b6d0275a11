/*
 * Builds the purchasable period products for a single phone number: one top-up cart product for
 * each pricing option, plus an optional subscription add-on. Store product data is resolved before
 * the periods are mapped. It comes from the cached in-app history first, and any missing ids are
 * fetched through the repository's saveItems. A per-instance flag ensures that an empty history
 * triggers at most one in-app refresh.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.pricing

import billing.pricing.MultiPricingPlan
import billing.pricing.PeriodPricing
import billing.pricing.SecondPhonePricingEntry
import billing.SubscriptionPricing
import com.velrato.core.domain.usecase.billing.RefreshInAppsUseCase
import com.velrato.feature.second_phone.internal.domain.usecase.pricing.CreatePhoneTopUpUseCase.PriceCalculatorParams
import app.model3.InAppEntry
import app.discount2.CartItem.AddOnItem
import app.discount2.CartItem.CartProduct
import com.velrato.rep_billing.domain.InAppsRepository
import repository.PlaySubscriptionsRepository
import repository.ReviewModeRepository
import app.elledor.pricing.KeyComparator
import app.usecase.UseCase

internal class GetPhonePurchaseProductsUseCase(
    private val inAppsRepository: InAppsRepository,
    private val reviewModeRepository: ReviewModeRepository,
    private val playSubscriptionsRepository: PlaySubscriptionsRepository,
    private val refreshInAppsUseCase: RefreshInAppsUseCase,
    private val createPhoneTopUpUseCase: CreatePhoneTopUpUseCase
) : UseCase<GetPhonePurchaseProductsUseCase.Params, List<GetPhonePurchaseProductsUseCase.PeriodProduct>> {

    /**
     * Cleared before the first refresh call, so even a refresh that fails or returns nothing is
     * not attempted again by this instance.
     */
    private var shouldRefresh = true

    data class Params(
        val pricing: SecondPhonePricingEntry?,
        val multiPricing: MultiPricingPlan?,
        val number: String,
        val countryIso: String,
        val useCoinsBalance: Boolean,
        val buyNumbersCount: Int
    )

    data class PeriodProduct(
        val months: Int,
        val topUp: CartProduct,
        val subscription: AddOnItem?
    )

    override suspend fun invoke(params: Params): List<PeriodProduct> = singleNumberProducts(params)

    private suspend fun singleNumberProducts(params: Params): List<PeriodProduct> {
        val pricing = params.pricing ?: return emptyList()

        /**
         * A pricing entry with no one-month option yields no products at all, even if other
         * periods exist.
         */
        if (pricing.findOption(1) == null)
            return emptyList()

        // Refresh the in-apps only once, and only while none are cached.
        if (inAppsRepository.getHistoryItems().isEmpty() && shouldRefresh) {
            shouldRefresh = false
            refreshInAppsUseCase(Unit)
        }

        /**
         * In review mode only the one-month option survives. The remaining options are then
         * ordered by KeyComparator.
         */
        val periods = pricing.options.filter { !reviewModeRepository.isActive() || it.months == 1 }.sortedWith(KeyComparator())

        /**
         * When coins pay for the purchase, no store lookup happens, so every period's subscription
         * is null.
         */
        val subscriptionsMap = if (params.useCoinsBalance) emptyMap() else storeProductsFor(periods)

        return periods.map { period ->
            val topUp = createPhoneTopUpUseCase(PriceCalculatorParams(pricing, null, period.months, params.number, params.countryIso, 1, 0.0))

            // An add-on is produced only when the store entry exists, the base plan id is non-null
            // and listed in the entry's basePlanIds, and a formatted price exists for that id.
            // Otherwise the add-on is null.
            val subscription = period.subscription?.let { item: SubscriptionPricing ->
                subscriptionsMap[item.storeProductId]?.let { subscription: InAppEntry ->
                    // Filter by current base plan IDs
                    item.basePlanId?.takeIf { subscription.basePlanIds.contains(it) }?.let { idx: String ->
                            subscription.basePlanFormattedPrices[idx]?.let { formattedPrice ->
                                AddOnItem(
                                    item.coinsGrant,
                                    item.coinsGrant,
                                    subscription.id,
                                    period.months,
                                    formattedPrice,
                                    idx
                                )
                            }
                        }
                }
            }

            PeriodProduct(period.months, topUp, subscription)
        }
    }

    private suspend fun storeProductsFor(periods: List<PeriodPricing>): Map<String, InAppEntry> {
        val subscriptions = periods.mapNotNull { it.subscription?.storeProductId }.distinct()
        if (subscriptions.isEmpty())
            return emptyMap()

        // Ids already present in the Play subscriptions snapshot are excluded. If all ids are
        // there, the map is empty and those periods get no add-on.
        val inGoogle = playSubscriptionsRepository.getSnapshot().map { it.productId }.toSet()
        val notInGoogleSubscriptions = subscriptions.filter { !inGoogle.contains(it) }

        if (notInGoogleSubscriptions.isEmpty())
            return emptyMap()

        // Try to look up in the repository first.
        val fromRepo = inAppsRepository.getHistoryItems().filter { it.isSub && it.id in notInGoogleSubscriptions }.associateBy { it.id }

        // The fetched ids are disjoint from fromRepo's keys, so the merge never overwrites. For
        // example, with ids A, B and C, where A is in Play and B is in history, only C is fetched,
        // giving the map {B, C} if C is a subscription.
        return fromRepo + notInGoogleSubscriptions.filter { !fromRepo.containsKey(it) }
            .let { if (it.isEmpty()) emptyList() else inAppsRepository.saveItems(it) }
            .filter { it.isSub }
            .associateBy { it.id }
    }
}
