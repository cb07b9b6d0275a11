/*
 * Calls the coupon endpoints of ApiService and turns the wire responses into data-layer DTOs.
 * applyCoupon posts a preview request and folds HTTP status, empty bodies and exceptions into an
 * ApiResult, then remaps only a successful preview into CouponPreviewDto. redeemCoupon calls the
 * apply endpoint, picks one matching coupon from the returned list, and pairs a CouponDto with the
 * user's coin balance, throwing when the data is missing. Gson is only handed to toApiError for
 * non-successful responses.
 */
package com.velrato.core.data.datasource.remote.impl

import app.network.api.ApiService
import com.velrato.core.data.datasource.dto.CouponDto
import com.velrato.core.data.datasource.dto.CouponPreviewDto
import com.velrato.core.domain.entry.Coupon
import com.velrato.core_network.data.body.CouponPreviewRequest
import com.velrato.core_network.data.body.CouponRequest
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.responses.CouponResponse
import com.velrato.core_network.data.responses.data.CouponPreviewResponse
import com.velrato.core_network.domain.toApiError
import com.google.gson.Gson
import coupons.CouponPreview.PreviewParams
import datasource.CouponRepository
import datasource.CouponRepository.ApplyCouponDto
import java.io.IOException
import java.util.concurrent.CancellationException

internal class CouponsRemoteDataSourceImpl(
    private val esimApiService: ApiService,
    private val gson: Gson
) : CouponRepository {

    /**
     * Product type and checkout context are fixed, so every preview is priced as a mobile-data
     * checkout whatever the params hold.
     */
    override suspend fun applyCoupon(params: PreviewParams): ApiResult<CouponPreviewDto> {
        val wireResult: ApiResult<CouponPreviewResponse> = try {
            val response = esimApiService.previewCoupon(
                body = CouponPreviewRequest(
                    code = params.coupon,
                    originalPriceUsd = params.originalPrice,
                    productType = CouponPreviewRequest.ProductTypeJson.MOBILE_DATA,
                    countryCode = params.countryCode,
                    null,
                    checkoutContext = CouponPreviewRequest.CheckoutContextJson.CHECKOUT,
                    quantity = params.quantity
                )
            )
            // A successful status with a null body or null data still becomes ApiError with that
            // HTTP code, for example 200 with only a message "x" gives ApiError(200, "x"), and
            // with no message it gives "Empty response body".
            if (response.raw.isSuccessful) {
                val body = response.body
                val data = body?.data
                if (data != null) {
                    ApiResult.Success(data)
                } else {
                    ApiResult.ApiError(response.raw.code, body?.message ?: "Empty response body")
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

        // Only Success is rebuilt; the three error variants are returned unchanged.
        return when (wireResult) {
            is ApiResult.Success -> {
                val preview: CouponPreviewResponse = wireResult.data
                // The coupon field echoes the code the caller sent, not a value from the server.
                ApiResult.Success(
                    data = CouponPreviewDto(
                        coupon = params.coupon,
                        applicable = preview.applicable,
                        originalPrice = preview.originalPrice,
                        discountedPrice = preview.discountedPrice,
                        discountAmount = preview.discountAmount,
                        discountType = when (preview.discountType) {
                            // This when is exhaustive over DiscountTypeJson, so a new constant
                            // there breaks compilation until it is mapped.
                            CouponPreviewResponse.DiscountTypeJson.Percentage ->
                                CouponPreviewDto.DiscountTypeDto.Percentage

                            CouponPreviewResponse.DiscountTypeJson.Absolute ->
                                CouponPreviewDto.DiscountTypeDto.Absolute

                            CouponPreviewResponse.DiscountTypeJson.None ->
                                CouponPreviewDto.DiscountTypeDto.None
                        },
                        discountPercentage = preview.discountPercentage,
                        discountAbsolute = preview.discountAbsolute,
                        displayLabel = preview.displayLabel,
                        errors = preview.errors.map {
                            CouponPreviewDto.CouponPreviewErrorDto(
                                code = it.code,
                                message = it.message
                            )
                        }
                    )
                )
            }

            is ApiResult.ApiError -> wireResult

            is ApiResult.NetworkError -> wireResult

            is ApiResult.UnknownError -> wireResult
        }
    }

    /**
     * Nothing here catches exceptions, so network failures from applyCoupon reach the caller as
     * exceptions.
     */
    override suspend fun redeemCoupon(coupon: String, source: Coupon.CouponSource): ApplyCouponDto {
        val apiResponse = esimApiService.applyCoupon(CouponRequest(
            coupon = coupon,
            source = when (source) {
                Coupon.CouponSource.MobileData -> CouponRequest.CouponSourceJson.MobileData
                Coupon.CouponSource.VirtualNumber -> CouponRequest.CouponSourceJson.VirtualNumber
                Coupon.CouponSource.Settings -> CouponRequest.CouponSourceJson.Settings
            }
        ))
        // A null data field throws with the server's message, or with the fixed fallback text.
        val response = apiResponse.data ?: throw Exception(apiResponse.message ?: "javaClass parse error")

        val coupons = response.coupons.filter { it.coupon == coupon }
        // No exact string match throws with the code in the message. In the fallback, createdAt is
        // compared as text and a null counts as "", so any dated entry beats an undated one.
        if (coupons.isEmpty()) throw Exception("Coupon '$coupon' not found in response")
        // Prefer the applied coupon, then the most recently created one
        val apiCoupon = coupons.firstOrNull { it.pivot?.isApplied == true }
            ?: coupons.maxByOrNull { it.pivot?.createdAt ?: "" }
            ?: coupons.last()
        val apiCouponPayload = apiCoupon.payload
        // The type comes from the payload first, then the top-level field, and if both are null
        // this throws IllegalStateException naming the coupon and its id. baseValue falls back
        // from the payload's discPercent to discount.percentage and then to 0.
        val parsedCoupon = CouponDto(
            coupon = apiCoupon.coupon,
            baseType = when (apiCouponPayload?.type
                ?: apiCoupon.type
                ?: throw IllegalStateException("Coupon type is null for coupon='${apiCoupon.coupon}' (id=${apiCoupon.id})")) {
                CouponResponse.CouponPayloadType.Bonus -> CouponDto.Kind.Bonus
                CouponResponse.CouponPayloadType.MobileDataDiscount -> CouponDto.Kind.MobileDataDiscount
                CouponResponse.CouponPayloadType.SecondPhoneDiscount -> CouponDto.Kind.SecondPhoneDiscount
                CouponResponse.CouponPayloadType.SecondPhoneWeeklyDiscount -> CouponDto.Kind.SecondPhoneWeeklyDiscount
                CouponResponse.CouponPayloadType.MdAndVnDiscount -> CouponDto.Kind.MdAndVnDiscount
            },
            baseValue = apiCouponPayload?.discPercent ?: apiCoupon.discount?.percentage ?: 0,
            amountAdded = if (apiCoupon.payload == null) {
                // Without a payload, the top-level coinsAddedOnApply is used as is.
                apiCoupon.coinsAddedOnApply ?: 0.0
            } else {
                // With a payload, its coin value is preferred over the top-level one, and the
                // chosen value is divided by 100 whichever it is, for example 250.0 becomes 2.5.
                val minor = apiCouponPayload?.coinsAddedOnApply ?: apiCoupon.coinsAddedOnApply ?: 0.0
                minor / 100.0
            },
            countryCode = apiCouponPayload?.countryCode ?: ""
        )

        // The coin balance comes from response.user and is returned alongside the parsed coupon.
        return ApplyCouponDto(parsedCoupon, response.user.coinsBalance)
    }
}
