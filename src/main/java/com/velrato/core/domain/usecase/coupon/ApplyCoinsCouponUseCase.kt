/*
 * Validates a code as a top-up coins coupon and, on success, stores the returned coins balance
 * before yielding the coupon; failures pass through unchanged.
 */
package com.velrato.core.domain.usecase.coupon

import app.model3.Result2
import app.repository2.CouponRepository
import app.user.UserSyncUseCase
import app.usecase.UseCase
import com.velrato.core.domain.entry.Coupon

class ApplyCoinsCouponUseCase(
    val couponsRepository: CouponRepository,
    val setUserCoinsBalanceUseCase: UserSyncUseCase
) : UseCase<String, Result2<Coupon>> {

    override suspend fun invoke(couponCode: String): Result2<Coupon> {
        return couponsRepository.validateCoupon(couponCode, Coupon.CouponSource.TopUpCoins).let { result ->
            when(result) {
                is Result2.Success -> {
                    setUserCoinsBalanceUseCase.repository.setCoinsBalance(result.value.coinsBalance)
                    // The balance is already saved at this point, yet a response without a coupon
                    // is still reported as Failure with a null payload.
                    result.value.coupon?.let { Result2.Success(it) } ?: Result2.Failure(null)
                }
                is Result2.Failure -> result
                is Result2.NetworkFailure -> result
            }
        }
    }
}
