/*
 * Implements NumberRepository over ApiService for subscription, top-up, billing, card-replacement
 * and phone-number endpoints. The two unsubscribe calls go through safeApiCallWithoutBody with the
 * shared Gson. The other four go through the private call helper. That helper runs the request,
 * applies the given constructor reference to the response data, and turns exceptions into
 * ApiResult variants. HTTP failures are handed to httpError, which reads the error body with the
 * same Gson.
 */
package com.velrato.feature.manage_subscriptions.internal.data.datasource.remote.impl

import app.lambdas.PhoneNumbersFunction
import app.lambdas.ReplaceCardFunction
import app.lambdas.SubscriptionFunction
import app.lambdas.UserSubscriptionsFunction
import app.network.api.ApiService
import subscriptions.CoinSubscriptionDetails
import app.subscriptions2.SubscriptionBillingDto
import app.subscriptions2.SubscriptionPhonesPageDto
import subscriptions.SubscriptionService
import com.velrato.core_network.data.body.ManageSubscriptionsRequest
import com.velrato.core_network.data.body.UnsubscribeBundleBody
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.entity.ErrorResponse
import com.velrato.core_network.data.entity.ResponseV5
import com.velrato.core_network.domain.safeApiCallWithoutBody
import com.google.gson.Gson
import data.repository.NumberRepository
import retrofit2.HttpException
import java.io.IOException
import java.util.concurrent.CancellationException

class ManageSubscriptionsRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson
) : NumberRepository {

    override suspend fun unsubscribeProfile(id: Int): ApiResult<Unit> =
        safeApiCallWithoutBody(gson) {
            esimApiService.checkoutUnsubscribeProfile(UnsubscribeBundleBody(id))
        }

    override suspend fun fetchCoinSubscriptionsPage(id: Int): ApiResult<List<CoinSubscriptionDetails>?> =
        call(::SubscriptionFunction) {
            esimApiService.getCoinSubscriptions(id, 10)
        }

    override suspend fun unsubscribeTopUp(id: Int): ApiResult<Unit> =
        safeApiCallWithoutBody(gson) {
            esimApiService.checkoutUnsubscribeTopUp(
                ManageSubscriptionsRequest.UnsubscribeTopUp(id)
            )
        }

    override suspend fun fetchBilling(): ApiResult<List<SubscriptionBillingDto>> =
        call(::UserSubscriptionsFunction) {
            esimApiService.getUserSubscriptions()
        }

    override suspend fun replaceCard(id: Int): ApiResult<SubscriptionService?> =
        call(::ReplaceCardFunction) {
            // The return URL sent in the request body is fixed here and is not taken from the
            // caller.
            esimApiService.replaceSubscriptionCard(id, ManageSubscriptionsRequest.ReplaceCard("https://shop.example/success"))
        }

    override suspend fun fetchPhonesPage(
        page: Int,
        perPage: Int,
        expired: Boolean
    ): ApiResult<SubscriptionPhonesPageDto> =
        call(::PhoneNumbersFunction) {
            esimApiService.getUserPhoneNumbersPaging(
                page,
                perPage,
                if (expired) "expired" else "active"
            )
        }

    /** Runs the request, maps its data and turns failures into [ApiResult] errors. */
    private suspend fun <T : Any, R> call(
        mapper: (T) -> R,
        block: suspend () -> ResponseV5<T>
    ): ApiResult<R> = try {
        val body = block()
        // A null data field does not count as success. It becomes ApiError with the response
        // status and message, or the fallback text when the message is null.
        body.data?.let { ApiResult.Success(mapper(it)) }
            ?: ApiResult.ApiError(body.status, body.message ?: "Empty response body")
    } catch (e: CancellationException) {
        // Cancellation is caught before the general Exception branch and rethrown, so coroutine
        // cancellation propagates instead of being reported as UnknownError.
        throw e
    } catch (e: HttpException) {
        httpError(e)
    } catch (e: IOException) {
        ApiResult.NetworkError(e)
    } catch (e: Exception) {
        ApiResult.UnknownError(e)
    }

    private fun <R> httpError(e: HttpException): ApiResult<R> {
        val err = try {
            // Reading the error body consumes it. A missing body makes fromJson return null, and
            // any parse failure is caught and also gives null.
            gson.fromJson(e.response()?.errorBody()?.string(), ErrorResponse::class.java)
        } catch (_: Throwable) {
            null
        }
        // When no ErrorResponse message is available, the HTTP status message is used instead. The
        // code is always the HTTP status code.
        val msg = err?.message ?: e.message()
        return ApiResult.ApiError(e.code(), msg, err)
    }

}
