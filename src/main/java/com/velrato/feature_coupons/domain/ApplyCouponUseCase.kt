/*
 * Applies a coupon code through the network service on the IO dispatcher. It then stores the
 * returned coin balance and coupon list locally, and returns the applied coupon. Failures come
 * back as OperationResult errors: HTTP errors prefer the server's JSON message, and other
 * exceptions go through OperationResult.fromException.
 */
package com.velrato.feature_coupons.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_coupons.domain.CouponsNetworkService
import com.velrato.rep_coupons.domain.CouponsRepository
import com.velrato.rep_user.domain.SetUserCoinsBalanceUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.HttpException
import timber.log.Timber

class ApplyCouponUseCase @Inject constructor(
    val couponsNetworkService: CouponsNetworkService,
    val couponsRepository: CouponsRepository,
    val setUserCoinsBalanceUseCase: SetUserCoinsBalanceUseCase
) {
    suspend fun applyCoupon(code: String, source: Coupon.CouponSource): OperationResult<Coupon> = withContext(Dispatchers.IO) {
        return@withContext try {
            val apiResponse = couponsNetworkService.applyCoupon(code, source)
            // The balance is written before the coupons are saved, so if saving throws, the new
            // balance has already been stored even though the caller gets an error.
            setUserCoinsBalanceUseCase.userRepository.setBonusBalance(apiResponse.coinsBalance)
            couponsRepository.saveCoupons(coupons = apiResponse.coupons)
            // A response with no coupon still updates the balance and the coupon list first; the
            // thrown exception is then caught below and returned as an error.
            OperationResult.ResultSuccess(
                apiResponse.coupon ?: throw Exception("Can't find correct coupon")
            )
        } catch (ex: Exception) {
            Timber.d(ex)
            // An HTTP error with no readable error body is rethrown to the caller rather than
            // returned as a result.
            if (ex is HttpException) {
                // The error body is expected to be JSON with a "message" field
                ex.response()?.errorBody()?.string()?.let {
                    try {
                        val message = JSONObject(it).getString("message")
                        return@withContext OperationResult.ResultError(message = message)
                    } catch (parseEx: Exception) {
                        // If the body is not JSON or has no "message" string, the HttpException's
                        // own message is used instead.
                        return@withContext OperationResult.ResultError(message = ex.message)
                    }
                } ?: throw ex
            } else {
                // Only reached for non-HTTP exceptions, including the missing-coupon one thrown
                // above.
                OperationResult.fromException(ex)
            }
        }
    }
}
