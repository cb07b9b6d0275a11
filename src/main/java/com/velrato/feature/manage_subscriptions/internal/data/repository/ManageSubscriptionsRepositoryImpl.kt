/*
 * Turns remote calls made through NumberRepository into the domain's DataResult values. Each
 * suspend method makes one remote call, except the coin-subscription loader, which pages through
 * results. On success it maps the payload into billing entry types. ApiError and UnknownError both
 * become DataResult.Error carrying a message, and NetworkError passes through unchanged. Removed
 * numbers are tracked separately in an in-memory id set held by this instance, written by
 * removeNumber and read by isNumberRemoved.
 */
package com.velrato.feature.manage_subscriptions.internal.data.repository

import com.velrato.core_network.data.entity.ApiResult
import core.DataResult
import domain.SubscriptionRepository
import app.subscriptions2.toCardEntry
import billing.entry.CoinSubscriptionEntry
import model.PurchaseSource
import billing.entry.ReplaceCardCheckoutEntry
import billing.entry.SubscriptionBillingEntry
import billing.entry.SubscriptionPhoneEntry
import billing.entry.SubscriptionPhonesPageEntry
import data.repository.NumberRepository
import java.util.Collections

internal class ManageSubscriptionsRepositoryImpl(
    private val remoteDataSource: NumberRepository
) : SubscriptionRepository {

    /**
     * Ids the app has marked as removed. The synchronized wrapper keeps concurrent add and
     * contains calls from racing. Nothing here clears the set or sends it to the server.
     */
    private val cachedIds = Collections.synchronizedSet(mutableSetOf<Int>())

    override suspend fun fetchPhonesPage(
        page: Int,
        perPage: Int,
        forceRefresh: Boolean
    ): DataResult<SubscriptionPhonesPageEntry> {
        // forceRefresh is passed straight to the data source, so any caching decision is made
        // there.
        return when (val result = remoteDataSource.fetchPage(page, perPage, forceRefresh)) {
            is ApiResult.Success -> {
                val pageDto = result.data
                val items = pageDto.items.map { dto ->
                    SubscriptionPhoneEntry(
                        phoneNumber = dto.phoneNumber,
                        countryIso = dto.countryIso,
                        purchasedAtMs = dto.purchasedAtMs,
                        expiredAtMs = dto.expiredAtMs,
                        isExpired = dto.isExpired,
                        autoRenew = dto.autoRenew,
                        profileSubscriptionId = dto.profileSubscriptionId,
                        topUpSubscriptionId = dto.topUpSubscriptionId
                    )
                }
                // hasMore uses the page and perPage the server echoed back, not the arguments,
                // which treats page as a 1-based count. With perPage 20 and total 45, page 2 gives
                // 40 < 45, so more pages remain; page 3 gives 60 < 45, so the list is done.
                DataResult.Success(
                    SubscriptionPhonesPageEntry(
                        page = pageDto.page,
                        items = items,
                        // More pages remain while the loaded count is below the total
                        hasMore = pageDto.perPage * pageDto.page < pageDto.total
                    )
                )
            }
            is ApiResult.ApiError -> DataResult.Error(result.message)
            is ApiResult.NetworkError -> DataResult.NetworkError
            is ApiResult.UnknownError -> DataResult.Error(result.exception.message)
        }
    }

    /**
     * The success payload is discarded and only the outcome is reported.
     */
    override suspend fun unsubscribeTopUp(id: Int): DataResult<Unit> {
        return when (val result = remoteDataSource.unsubscribeTopUp(id)) {
            is ApiResult.Success -> DataResult.Success(Unit)
            is ApiResult.ApiError -> DataResult.Error(result.message)
            is ApiResult.NetworkError -> DataResult.NetworkError
            is ApiResult.UnknownError -> DataResult.Error(result.exception.message)
        }
    }

    /**
     * This mirrors unsubscribeTopUp but calls the profile endpoint.
     */
    override suspend fun unsubscribeProfile(id: Int): DataResult<Unit> {
        return when (val result = remoteDataSource.unsubscribeProfile(id)) {
            is ApiResult.Success -> DataResult.Success(Unit)
            is ApiResult.ApiError -> DataResult.Error(result.message)
            is ApiResult.NetworkError -> DataResult.NetworkError
            is ApiResult.UnknownError -> DataResult.Error(result.exception.message)
        }
    }

    /**
     * Items from every page are collected into one list. Any failed page returns that error at
     * once and drops the items already gathered.
     */
    override suspend fun fetchApiCoinSubscriptions(): DataResult<List<CoinSubscriptionEntry>> {
        val allItems = mutableListOf<CoinSubscriptionEntry>()
        var page = 1
        // This is a hard cap on requests, whatever hasMore reports.
        val totalPages = 10

        // Loads pages one by one, at most totalPages of them
        while (true) {
            val result = remoteDataSource.fetchNumberDetails(page)
            when (result) {
                is ApiResult.Success -> {
                    // subscriptionId is turned into a string, and isExpiringSoon is false when
                    // there is no card. productDetails is left null for API-sourced entries.
                    allItems.addAll(result.data.items.map { dto ->
                        CoinSubscriptionEntry(
                            subscriptionId = dto.subscriptionId.toString(),
                            source = PurchaseSource.Api(dto.productSku),
                            coinsAmount = dto.coinsAmount,
                            price = dto.price,
                            isActive = dto.isActive,
                            isExpiringSoon = dto.card?.isExpiringSoon == true,
                            productDetails = null,
                            nextBillingDateMs = dto.nextBillingAtMs,
                            card = dto.card?.toCardEntry()
                        )
                    })
                    // Because of short-circuiting, page only advances when hasMore is true. From
                    // page 10, ++page makes 11, which is greater than 10, so the loop stops after
                    // 10 requests at most.
                    if (!result.data.hasMore || ++page > totalPages) break
                }
                is ApiResult.ApiError -> return DataResult.Error(result.message)
                is ApiResult.NetworkError -> return DataResult.NetworkError
                is ApiResult.UnknownError -> return DataResult.Error(result.exception.message)
            }
        }
        // If the first page is empty and reports no more pages, this returns an empty list.
        return DataResult.Success(allItems)
    }

    override suspend fun requestReplaceCard(id: Int): DataResult<ReplaceCardCheckoutEntry> {
        // Only payUrl is taken from the status response to build the checkout entry.
        return when (val result = remoteDataSource.fetchNumberStatus(id)) {
            is ApiResult.Success -> DataResult.Success(
                ReplaceCardCheckoutEntry(payUrl = result.data.payUrl)
            )
            is ApiResult.ApiError -> DataResult.Error(result.message)
            is ApiResult.NetworkError -> DataResult.NetworkError
            is ApiResult.UnknownError -> DataResult.Error(result.exception.message)
        }
    }

    override suspend fun fetchBilling(): DataResult<List<SubscriptionBillingEntry>> {
        // All billing entries come from one unpaged call. A missing card stays null.
        return when (val result = remoteDataSource.fetchNumbers()) {
            is ApiResult.Success -> DataResult.Success(
                result.data.map { dto ->
                    SubscriptionBillingEntry(
                        productSku = dto.productSku,
                        expectedPriceCents = dto.expectedPriceCents,
                        currency = dto.currency,
                        card = dto.card?.toCardEntry()
                    )
                }
            )
            is ApiResult.ApiError -> DataResult.Error(result.message)
            is ApiResult.NetworkError -> DataResult.NetworkError
            is ApiResult.UnknownError -> DataResult.Error(result.exception.message)
        }
    }

    override fun removeNumber(id: Int) {
        // Adding an id that is already present changes nothing.
        cachedIds.add(id)
    }

    override fun isNumberRemoved(id: Int): Boolean {
        // This is true only for ids passed to removeNumber on this instance.
        return cachedIds.contains(id)
    }
}
