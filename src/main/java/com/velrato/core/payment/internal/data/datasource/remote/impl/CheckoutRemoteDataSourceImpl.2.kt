/*
 * Implements the SubscriptionApi checkout calls by building a request, sending it through
 * ApiService and turning the outcome into an ApiResult. Every method runs the same two stages.
 * First, a try block turns the HTTP response, or any exception thrown, into a raw ApiResult. Then
 * a when block converts only the Success payload with toCheckoutPaymentDto or
 * toCheckoutMethodsDto, and passes the error variants through unchanged. The purchase, profile
 * top-up and subscribe calls share buildProfile, while renew and balance top-up build their own
 * request types; Gson is used only to read error bodies through toApiError.
 */
package com.velrato.core.payment.internal.data.datasource.remote.impl

import app.checkout.dto.CheckoutMethodsDto
import app.checkout.dto.CheckoutPaymentDto
import app.checkout.dto.toCheckoutMethodsDto
import app.checkout.dto.toCheckoutPaymentDto
import app.network.api.ApiService
import com.velrato.core_network.data.body.CheckoutPaymentRequest
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import subscriptions.remote.SubscriptionApi
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * Remote data source that sends checkout requests through [ApiService]
 * and maps the responses to domain models.
 */
internal class CheckoutRemoteDataSourceImpl(
    private val api: ApiService,
    private val gson: Gson
) : SubscriptionApi {

    /**
     * Reads the default locale's language on every call, so each request carries the device
     * language current at send time. The two fixed URLs always go in success-then-failure order,
     * and a null couponCode is passed through as is.
     */
    private fun buildProfile(planId: String, productId: String, couponCode: String?): CheckoutPaymentRequest.Profile {
        val lang = Locale.getDefault().language
        return CheckoutPaymentRequest.Profile(
            planId,
            productId,
            lang,
            couponCode,
            "https://checkout.example/success",
            "https://checkout.example/failed",
        )
    }

    /**
     * Takes planId as an Int, unlike the other profile calls, so it builds a Renew request inline
     * instead of using buildProfile.
     */
    override suspend fun renewProfile(
        planId: Int,
        productId: String,
        couponCode: String?,
    ): ApiResult<CheckoutPaymentDto> {
        // Stage one: every path inside this try yields an ApiResult, so rawResult is never left
        // unset.
        val rawResult = try {
            val lang = Locale.getDefault().language
            val request = CheckoutPaymentRequest.Renew(
                planId,
                productId,
                lang,
                couponCode,
                "https://checkout.example/success",
                "https://checkout.example/failed",
            )
            val response = api.checkoutRenewProfile(request)
            if (response.isSuccessful) {
                val body = response.body()
                // A 2xx reply with no body, or a body whose data is null, still counts as an
                // error. For example, 200 with data null and message "x" gives ApiError(200, "x"),
                // and a missing body gives ApiError(200, "Empty response body").
                if (body?.data != null) {
                    ApiResult.Success(body.data)
                } else {
                    ApiResult.ApiError(response.code(), body?.message ?: "Empty response body")
                }
            } else {
                // Non-2xx responses are parsed by toApiError using the injected Gson.
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            // CancellationException is an Exception subclass, so this catch must come before the
            // generic one. Rethrowing it lets cancellation reach the caller instead of being
            // reported as UnknownError.
            throw e
        } catch (e: IOException) {
            // Transport failures are caught before the generic catch, so they stay separate from
            // other exceptions as NetworkError.
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }
        // Stage two: if mapping a successful payload throws, the result becomes UnknownError, so a
        // malformed body never escapes as an exception.
        return when (rawResult) {
            is ApiResult.Success -> try {
                ApiResult.Success(rawResult.data.toCheckoutPaymentDto())
            } catch (e: Exception) {
                ApiResult.UnknownError(e)
            }
            is ApiResult.ApiError -> rawResult
            is ApiResult.NetworkError -> rawResult
            is ApiResult.UnknownError -> rawResult
        }
    }

    /**
     * Sends a profile purchase with optional cross-sell and comparison tagging, and returns the
     * mapped payment result.
     */
    override suspend fun purchaseProfile(
        planId: String,
        productId: String,
        couponCode: String?,
        crossSellId: String?,
        isComparisonSurface: Boolean,
    ): ApiResult<CheckoutPaymentDto> {
        val rawResult = try {
            val request = buildProfile(planId, productId, couponCode)
            // The source tag is set only when a cross-sell id exists. With crossSellId "abc", the
            // call gets the fixed tag plus "abc"; with null, both arguments are null.
            val sourceTag = if (crossSellId != null) "cross_sell_multi_country" else null
            // The flow type tag is "comparison" only when the comparison surface flag is true,
            // otherwise null.
            val flowTypeTag = if (isComparisonSurface) "comparison" else null
            val response = api.checkoutPurchaseProfile(request, sourceTag, crossSellId, flowTypeTag)
            if (response.isSuccessful) {
                val body = response.body()
                if (body?.data != null) {
                    ApiResult.Success(body.data)
                } else {
                    ApiResult.ApiError(response.code(), body?.message ?: "Empty response body")
                }
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }
        return when (rawResult) {
            is ApiResult.Success -> try {
                ApiResult.Success(rawResult.data.toCheckoutPaymentDto())
            } catch (e: Exception) {
                ApiResult.UnknownError(e)
            }
            is ApiResult.ApiError -> rawResult
            is ApiResult.NetworkError -> rawResult
            is ApiResult.UnknownError -> rawResult
        }
    }

    /**
     * Profile top-up takes no tagging arguments and sends only the buildProfile request to the
     * top-up endpoint.
     */
    override suspend fun topUpProfile(
        planId: String,
        productId: String,
        couponCode: String?,
    ): ApiResult<CheckoutPaymentDto> {
        val rawResult = try {
            // Request building sits inside the try, so a failure here is also reported as
            // UnknownError rather than thrown.
            val request = buildProfile(planId, productId, couponCode)
            val response = api.checkoutTopUpProfile(request)
            if (response.isSuccessful) {
                val body = response.body()
                if (body?.data != null) {
                    ApiResult.Success(body.data)
                } else {
                    ApiResult.ApiError(response.code(), body?.message ?: "Empty response body")
                }
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }
        return when (rawResult) {
            is ApiResult.Success -> try {
                ApiResult.Success(rawResult.data.toCheckoutPaymentDto())
            } catch (e: Exception) {
                ApiResult.UnknownError(e)
            }
            is ApiResult.ApiError -> rawResult
            is ApiResult.NetworkError -> rawResult
            is ApiResult.UnknownError -> rawResult
        }
    }

    /**
     * Asks for the available payment methods for the given iccid and forwards localTime unchanged,
     * null included. A successful payload maps to CheckoutMethodsDto rather than
     * CheckoutPaymentDto.
     */
    override suspend fun fetchMethods(
        iccid: String,
        localTime: Double?,
    ): ApiResult<CheckoutMethodsDto> {
        val rawResult = try {
            val response = api.getCheckoutPaymentMethods(iccid, localTime)
            if (response.isSuccessful) {
                val body = response.body()
                if (body?.data != null) {
                    ApiResult.Success(body.data)
                } else {
                    ApiResult.ApiError(response.code(), body?.message ?: "Empty response body")
                }
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }
        return when (rawResult) {
            is ApiResult.Success -> try {
                // Unlike the other methods, the success branch here uses toCheckoutMethodsDto; its
                // failures fall into UnknownError the same way.
                ApiResult.Success(rawResult.data.toCheckoutMethodsDto())
            } catch (e: Exception) {
                ApiResult.UnknownError(e)
            }
            is ApiResult.ApiError -> rawResult
            is ApiResult.NetworkError -> rawResult
            is ApiResult.UnknownError -> rawResult
        }
    }

    /**
     * Balance top-up has no plan, product or coupon. It sends the amount, currency, language and
     * the same two URLs in a BalanceTopUp request.
     */
    override suspend fun topUpBalance(
        balance: Int,
        currency: String,
    ): ApiResult<CheckoutPaymentDto> {
        val rawResult = try {
            // The language is read here rather than through buildProfile, because the balance
            // request type has a different shape.
            val lang = Locale.getDefault().language
            val request = CheckoutPaymentRequest.BalanceTopUp(
                balance,
                currency,
                lang,
                "https://checkout.example/success",
                "https://checkout.example/failed",
            )
            val response = api.checkoutTopUpBalance(request)
            if (response.isSuccessful) {
                val body = response.body()
                if (body?.data != null) {
                    ApiResult.Success(body.data)
                } else {
                    ApiResult.ApiError(response.code(), body?.message ?: "Empty response body")
                }
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }
        return when (rawResult) {
            is ApiResult.Success -> try {
                ApiResult.Success(rawResult.data.toCheckoutPaymentDto())
            } catch (e: Exception) {
                ApiResult.UnknownError(e)
            }
            is ApiResult.ApiError -> rawResult
            is ApiResult.NetworkError -> rawResult
            is ApiResult.UnknownError -> rawResult
        }
    }

    /**
     * Uses the same request, tag rules and result handling as purchaseProfile, but targets the
     * subscribe endpoint.
     */
    override suspend fun subscribeProfile(
        planId: String,
        productId: String,
        couponCode: String?,
        crossSellId: String?,
        isComparisonSurface: Boolean,
    ): ApiResult<CheckoutPaymentDto> {
        val rawResult = try {
            val request = buildProfile(planId, productId, couponCode)
            // Same rule as in purchaseProfile: the fixed tag appears only alongside a non-null
            // cross-sell id.
            val sourceTag = if (crossSellId != null) "cross_sell_multi_country" else null
            val flowTypeTag = if (isComparisonSurface) "comparison" else null
            val response = api.checkoutSubscribeProfile(request, sourceTag, crossSellId, flowTypeTag)
            if (response.isSuccessful) {
                val body = response.body()
                if (body?.data != null) {
                    ApiResult.Success(body.data)
                } else {
                    ApiResult.ApiError(response.code(), body?.message ?: "Empty response body")
                }
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            ApiResult.NetworkError(e)
        } catch (e: Exception) {
            ApiResult.UnknownError(e)
        }
        // Error variants are returned as the same objects, and only Success is rebuilt with the
        // converted payload.
        return when (rawResult) {
            is ApiResult.Success -> try {
                ApiResult.Success(rawResult.data.toCheckoutPaymentDto())
            } catch (e: Exception) {
                ApiResult.UnknownError(e)
            }
            is ApiResult.ApiError -> rawResult
            is ApiResult.NetworkError -> rawResult
            is ApiResult.UnknownError -> rawResult
        }
    }
}
