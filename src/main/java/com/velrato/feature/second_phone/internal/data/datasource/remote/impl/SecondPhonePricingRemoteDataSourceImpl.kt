/*
 * Fetches second-phone pricing from a remote service and turns each reply into a DTO. Each of the
 * three methods takes the same two-stage path. First, it calls ApiService inside a try block that
 * turns the HTTP response, or any thrown exception, into an ApiResult. Then, only on Success, it
 * casts the payload to a specific response type and maps it to a DTO, while every error case
 * passes through unchanged. The class keeps no state of its own beyond the injected ApiService and
 * the Gson instance that is handed to toApiError for non-successful responses.
 */
package com.velrato.feature.second_phone.internal.data.datasource.remote.impl

import app.data.api.ProfileApi
import app.model.MultipleNumbersPricingDto
import app.model.MultipleNumbersPricingOptionDto
import app.model.RenewPriceDto
import app.model.SecondPhoneMapper
import app.model.SecondPhonePricingDto
import app.network.api.ApiService
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.responses.MultipleNumbersPricingResponse
import com.velrato.core_network.data.responses.RenewPriceResponse
import com.velrato.core_network.data.responses.SecondPhonePricingResponse
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import java.io.IOException
import java.util.concurrent.CancellationException

internal class SecondPhonePricingRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson
) : ProfileApi {

    override suspend fun getPricing(
        type: String,
        couponCode: String?,
        numberType: String?,
        expiredAfter: String?
    ): ApiResult<SecondPhonePricingDto> {
        val result = try {
            // The arguments are positional, and several are nullable Strings, so their order must
            // match ApiService.getPricing exactly. A swap would still compile. The three nulls
            // leave those service parameters unset.
            val response = esimApiService.getPricing(
                type,
                expiredAfter,
                null,
                null,
                couponCode,
                null,
                numberType
            )
            if (response.raw.isSuccessful) {
                val body = response.body
                // A successful status with no body, or with a body whose data is null, still
                // becomes an ApiError carrying the HTTP code. For example, a 200 with no body
                // yields ApiError(200, "Empty response body"). If the body exists but data is
                // null, the server's message is used instead.
                body?.data
                    ?.let { ApiResult.Success(it) }
                    ?: ApiResult.ApiError(response.raw.code, body?.message ?: "Empty response body")
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ioe: IOException) {
            ApiResult.NetworkError(ioe)
        } catch (t: Exception) {
            ApiResult.UnknownError(t)
        }

        // This when covers all four ApiResult cases, and only Success is rewritten.
        return when (result) {
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.Success -> {
                // This cast runs outside the try block, so a payload of another type throws to the
                // caller rather than becoming UnknownError.
                ApiResult.Success(SecondPhoneMapper.toMultipleNumbersPricing((result.data as SecondPhonePricingResponse)))
            }

            is ApiResult.UnknownError -> result
        }
    }

    override suspend fun getRenewPrice(months: Int): ApiResult<RenewPriceDto> {
        val result = try {
            // The months value is passed through unchecked.
            val response = esimApiService.getSecondPhoneRenewPrice(months)
            if (response.raw.isSuccessful) {
                val body = response.body
                body?.data
                    ?.let { ApiResult.Success(it) }
                    ?: ApiResult.ApiError(response.raw.code, body?.message ?: "Empty response body")
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ioe: IOException) {
            ApiResult.NetworkError(ioe)
        } catch (t: Exception) {
            ApiResult.UnknownError(t)
        }

        return when (result) {
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.Success -> {
                val src = (result.data as RenewPriceResponse)
                // The service's response is copied field by field into the DTO.
                ApiResult.Success(RenewPriceDto(src.months, src.price, src.coinsPrice))
            }
            is ApiResult.UnknownError -> result
        }
    }

    override suspend fun getMultipleNumbersPreview(
        type: String,
        quantity: Int,
        numberType: String?,
        couponCode: String?,
        currency: String?,
        expiredAfter: String?,
        options: List<String?>?
    ): ApiResult<MultipleNumbersPricingDto> {
        val result = try {
            // The service takes these arguments in a different order from this method's
            // parameters: options comes before expiredAfter, and couponCode comes before currency.
            val response = esimApiService.getMultipleNumbersPricePreview(
                type,
                quantity,
                numberType,
                options,
                expiredAfter,
                couponCode,
                currency
            )
            if (response.raw.isSuccessful) {
                val body = response.body
                body?.data
                    ?.let { ApiResult.Success(it) }
                    ?: ApiResult.ApiError(response.raw.code, body?.message ?: "Empty response body")
            } else {
                response.toApiError(gson)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ioe: IOException) {
            ApiResult.NetworkError(ioe)
        } catch (t: Exception) {
            ApiResult.UnknownError(t)
        }

        return when (result) {
            is ApiResult.ApiError -> result
            is ApiResult.NetworkError -> result
            is ApiResult.Success -> {
                val src = (result.data as MultipleNumbersPricingResponse)
                ApiResult.Success(
                    MultipleNumbersPricingDto(
                        coupon = src.coupon?.let { SecondPhoneMapper.toCouponStatusDto(it) },
                        quantity = src.quantity,
                        numberType = src.numberType,
                        accountLevel = src.accountLevel?.let { SecondPhoneMapper.toAccountLevelDto(it) },
                        pricingOptions = src.pricingOptions.map {
                            // Each option's fields are copied one to one, and only discount goes
                            // through SecondPhoneMapper. It is passed without a null check.
                            MultipleNumbersPricingOptionDto(
                                months = it.months,
                                quantity = it.quantity,
                                price = it.price,
                                coinsPrice = it.coinsPrice,
                                unitPrice = it.unitPrice,
                                unitCoinsPrice = it.unitCoinsPrice,
                                discount = SecondPhoneMapper.toDiscountMetaDto(it.discount)
                            )
                        }
                    )
                )
            }

            is ApiResult.UnknownError -> result
        }
    }
}
