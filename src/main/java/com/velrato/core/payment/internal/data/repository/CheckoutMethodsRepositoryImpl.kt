/*
 * Fetches the checkout methods offered for a purpose and an optional local amount, and maps the
 * response into domain entries. The purpose's code and the amount go to the SubscriptionApi as
 * they are. The success DTO is copied field by field, and each failure kind becomes a matching
 * Result2 variant.
 */
package com.velrato.core.payment.internal.data.repository

import app.model3.Result2
import app.payment3.CheckoutMethodEntry
import app.payment3.CheckoutMethodsEntry
import app.payment3.MoneyEntry
import app.repository2.CheckoutCharger
import com.velrato.core.domain.entry.payment.CheckoutPurposeEntry
import com.velrato.core_network.data.entity.ApiResult
import subscriptions.remote.SubscriptionApi

class CheckoutMethodsRepositoryImpl(
    private val remote: SubscriptionApi
) : CheckoutCharger {
    /**
     * An ApiError keeps its message, and a NetworkError becomes the shared NetworkFailure value.
     * An UnknownError passes on only its exception's message, which Kotlin types as nullable.
     */
    override suspend fun fetchMethods(
        purpose: CheckoutPurposeEntry,
        localAmount: Double?
    ): Result2<CheckoutMethodsEntry> = when (val apiResult = remote.fetchMethods(purpose.code, localAmount)) {
        is ApiResult.Success -> {
            val dto = apiResult.data
            // Prices are wrapped as MoneyEntry only when present, so a missing price stays null.
            // The methods keep the order of the response list, and each one's own order field is
            // copied as well.
            Result2.Success(
                CheckoutMethodsEntry(
                    country = dto.country,
                    localPrice = dto.localPrice?.let { MoneyEntry(it.currency, it.amount) },
                    methods = dto.methods.map { method ->
                        CheckoutMethodEntry(
                            code = method.code,
                            name = method.name,
                            iconUrl = method.iconUrl,
                            order = method.order,
                            currency = method.currency,
                            price = method.price?.let { MoneyEntry(it.currency, it.amount) },
                            supportsSubscription = method.supportsSubscription,
                            supportsFreeTrial = method.supportsFreeTrial,
                            requiresPolicyConsent = method.requiresPolicyConsent,
                            isEmailRequired = method.isEmailRequired,
                        )
                    }
                )
            )
        }
        is ApiResult.ApiError -> Result2.Failure(apiResult.message)
        is ApiResult.NetworkError -> Result2.NetworkFailure
        is ApiResult.UnknownError -> Result2.Failure(apiResult.exception.message)
    }
}
