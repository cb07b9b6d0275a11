/*
 * Result type for fetching top-up bundles: success carries the bundle list, and network failure,
 * general errors and the offer-not-available-on-SIM case are separate outcomes.
 */
package com.velrato.feature_buy_mobile_data.domain

import com.velrato.rep_plans.domain.EsimBundle

sealed class BundlesForTopUpResult<T> {
    class ResultError<T>(val message: String?): BundlesForTopUpResult<T>()
    data object ResultNetworkError: BundlesForTopUpResult<Unit>()
    class ResultSuccess(val bundles: List<EsimBundle>) : BundlesForTopUpResult<Unit>()
    class OfferNotAvailableOnTheSimException(val error: String): BundlesForTopUpResult<Any>()
}
