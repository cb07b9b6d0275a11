/*
 * Fetches top-up bundles for an amount on the IO dispatcher and turns each ApiResult variant into
 * a BundlesForTopUpResult, splitting out the offer-not-available-on-SIM error code as its own
 * outcome.
 */
package com.velrato.feature_buy_mobile_data.domain

import com.velrato.core_network.data.entity.ApiErrorCode
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.rep_plans.domain.BundlesNetworkService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetBundlesForTopUpUseCase @Inject constructor(
    private val bundlesNetworkService: BundlesNetworkService,
) {
    /**
     * The return type is star-projected because the variants use different type arguments (Unit,
     * Any, T).
     */
    suspend fun getBundlesForTopUp(amount: Int): BundlesForTopUpResult<*> = withContext(Dispatchers.IO) {
        when (val result = bundlesNetworkService.getBundlesForTopUpProfileId(amount)) {
            is ApiResult.Success -> BundlesForTopUpResult.ResultSuccess(result.data)
            is ApiResult.NetworkError -> BundlesForTopUpResult.ResultNetworkError
            is ApiResult.ApiError -> {
                // Any other code becomes a ResultError that carries the API message, which may be
                // null.
                when (ApiErrorCode.fromCode(result.errorBody?.code)) {
                    ApiErrorCode.OfferNotAvailableOnTheSim -> BundlesForTopUpResult.OfferNotAvailableOnTheSimException(result.message ?: "Offer not available")
                    else -> BundlesForTopUpResult.ResultError(result.message)
                }
            }
            is ApiResult.UnknownError -> {
                // Only the exception's message reaches the caller; the exception itself is just
                // logged.
                Timber.d(result.exception)
                BundlesForTopUpResult.ResultError(result.exception.message)
            }
        }
    }
}
