/*
 * Turns coupon calls on the remote source into Result2 values. previewCoupon reports failures
 * through the ApiResult variants returned by the data source and copies each DTO field into a
 * CouponPreviewEntry. applyCoinsCoupon instead treats any thrown exception as the failure path and
 * hands it to mapThrowableToResult. Callers therefore get Result2 from both, but error details are
 * derived differently in each.
 */
package com.velrato.core.data.repository

import com.velrato.core.data.datasource.dto.CouponMapper
import com.velrato.core.data.datasource.dto.CouponPreviewDto
import com.velrato.core.domain.entry.Coupon
import com.velrato.core.domain.entry.CouponPreviewEntry
import com.velrato.core_network.data.entity.ApiResult
import com.velrato.core_network.data.mapThrowableToResult
import domain.CouponRepository
import logging.Logger2
import app.model3.Result2
import remote.CouponsRemoteDataSource
import java.util.concurrent.CancellationException

class CouponsRepositoryImpl(
    private val remoteDataSource: CouponsRemoteDataSource,
) : CouponRepository {

    override suspend fun previewCoupon(params: CouponRepository.PreviewParams): Result2<CouponPreviewEntry> {
        // The preview goes through remoteDataSource.applyCoupon, and the when covers each
        // ApiResult variant handled below.
        return when (val result = remoteDataSource.applyCoupon(params)) {
            is ApiResult.Success -> {
                val dto = result.data
                Result2.Success(
                    CouponPreviewEntry(
                        code = dto.code,
                        isValid = dto.isValid,
                        price = dto.price,
                        discount = dto.discount,
                        total = dto.total,
                        type = when (dto.type) {
                            // This when is an expression, so each DTO discount type needs its own
                            // branch here before the code compiles.
                            CouponPreviewDto.DiscountType.Percentage -> CouponPreviewEntry.DiscountType.Percentage
                            CouponPreviewDto.DiscountType.Absolute -> CouponPreviewEntry.DiscountType.Absolute
                            CouponPreviewDto.DiscountType.None -> CouponPreviewEntry.DiscountType.None
                        },
                        months = dto.months,
                        percent = dto.percent,
                        message = dto.message,
                        items = dto.items.map { item ->
                            CouponPreviewEntry.Item(
                                title = item.title,
                                value = item.value,
                            )
                        },
                    )
                )
            }
            is ApiResult.ApiError -> Result2.Failure(result.message)
            is ApiResult.NetworkError -> Result2.NetworkFailure
            is ApiResult.UnknownError -> {
                // Unknown errors are logged, and the exception's message, which may be null,
                // becomes the failure text.
                Logger2.tree.d(result.exception)
                Result2.Failure(result.exception.message)
            }
        }
    }

    override suspend fun applyCoinsCoupon(code: String, source: Coupon.CouponSource): Result2<CouponRepository.ApplyCouponResult> {
        return try {
            val dto = remoteDataSource.redeemCoupon(code, source)
            // The redeemed coupon is converted by CouponMapper, and the new coins balance from the
            // same response is returned alongside it.
            Result2.Success(CouponRepository.ApplyCouponResult(CouponMapper.toDomain(dto.coupon), dto.coinsBalance))
        } catch (e: CancellationException) {
            // Cancellation propagates rather than being mapped into a failure result.
            throw e
        } catch (e: Exception) {
            Logger2.tree.d(e)
            // Every other exception is logged at debug level before being converted.
            Result2.mapThrowableToResult(e)
        }
    }
}
