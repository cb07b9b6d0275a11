/*
 * Buys a second phone number through the network service and turns the outcome into a small result
 * type the caller can branch on. A successful purchase starts coupon and phone-validity refreshes
 * in the application scope, then marks that a purchase is active. Failures are sorted by HTTP
 * status, then by whether they are I/O errors. Only one case lets the exception reach the caller.
 */
package com.velrato.feature_second_phone.sp_phone_details.domain

import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_coupons.domain.RefreshCouponsUseCase
import com.velrato.rep_second_phone.domain.BuySPNumberNetworkService
import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import com.velrato.rep_second_phone.domain.toBuySpNumber
import com.velrato.rep_user.domain.RefreshUserFullDataUseCase
import com.velrato.rep_user.domain.SetHasActiveBuyingUseCase

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import retrofit2.HttpException

class BuySPNumberUseCase @Inject constructor(
    private val buySPNumberNetworkService: BuySPNumberNetworkService,
    private val setHasActiveBuyingUseCase: SetHasActiveBuyingUseCase,
    private val refreshCouponsUseCase: RefreshCouponsUseCase,
    private val appScope: CoroutineScope,
    private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase,
) {

    /**
     * Every variant is typed as Unit. The message-carrying variants keep either server text or the
     * exception message, which may be null.
     */
    sealed class BuyNumberOperationResult<out T> {
        data object ResultSuccess: BuyNumberOperationResult<Unit>()
        class ResultError(val message: String?): BuyNumberOperationResult<Unit>()
        class ResultNoNumberError(val message: String?): BuyNumberOperationResult<Unit>()
        data object ResultNetworkError: BuyNumberOperationResult<Unit>()
    }

    /**
     * Runs wholly on Dispatchers.IO. The discount is sent as its code only, or null when no coupon
     * is used.
     */
    suspend fun buyNumber(
        number: SecondPhoneNumber,
        discount: Coupon.Discount?,
        period: Int
    ): BuyNumberOperationResult<Unit> = withContext(Dispatchers.IO) {
        try {
            buySPNumberNetworkService.buyNumber(
                number.toBuySpNumber(
                    name = discount?.id,
                    months = period
                ),
                number.isKycRequired
            )

            // These refreshes run in appScope, so buyNumber returns without waiting for them.
            appScope.launch {
                refreshCouponsUseCase.updateCoupons()
                refreshUserFullDataUseCase.refreshPhoneValidity(PhoneValidity.Active)
            }

            // This is reached only when buy returned without throwing, so a failed purchase never
            // sets the active-buying flag.
            setHasActiveBuyingUseCase.preferencesRepository.markSpBoughtAfterRelease()

            BuyNumberOperationResult.ResultSuccess
        } catch (e: Exception) {
            when (e) {
                is HttpException -> {
                    when (e.code()) {
                        // The error body is read once. With a body, its "message" field becomes a
                        // ResultNoNumberError, and JSON that cannot be parsed falls back to
                        // ResultError. With no body, the HttpException is rethrown to the caller.
                        HTTP_CODE_BAD_REQUEST -> {
                            // phone is not available
                            val errorBody = e.response()?.errorBody()?.string()
                            return@withContext if (errorBody != null) {
                                try {
                                    BuyNumberOperationResult.ResultNoNumberError(
                                        JSONObject(errorBody)
                                            .getString(JSON_KEY_MESSAGE)
                                    )
                                } catch (_: Exception) {
                                    BuyNumberOperationResult.ResultError(e.message)
                                }
                            } else throw e
                        }
                        // A 422 status refreshes coupons in the background so the stale discount
                        // can be replaced, and reports the exception message.
                        HTTP_COUPON_NONVALID -> {
                            appScope.launch {
                                refreshCouponsUseCase.updateCoupons()
                            }
                            BuyNumberOperationResult.ResultError(e.message)
                        }
                        else -> {
                            return@withContext if (e is IOException) {
                                BuyNumberOperationResult.ResultNetworkError
                            } else BuyNumberOperationResult.ResultError(null)
                        }
                    }
                }
                else -> {
                    // Non-HTTP failures: an IOException, such as a dropped connection, yields
                    // ResultNetworkError. Any other exception yields a ResultError with no
                    // message.
                    return@withContext if (e is IOException) {
                        BuyNumberOperationResult.ResultNetworkError
                    } else BuyNumberOperationResult.ResultError(null)
                }
            }
        }
    }

    /**
     * These are the status codes and JSON key that the catch block matches against.
     */
    companion object {
        private const val HTTP_CODE_BAD_REQUEST = 400
        private const val HTTP_COUPON_NONVALID = 422
        private const val JSON_KEY_MESSAGE = "message"
    }
}
