/*
 * Changes the quantity of a second phone number in the cart on the IO dispatcher and returns
 * Result2<Unit>. On success it starts a background user-data refresh in appScope and calls
 * setHasActiveBuyingUseCase, logging any failure of either without failing the purchase. For
 * phones with isKycRequired set, it then removes the cart item it just created, and a failed
 * removal becomes the returned result. Failure and NetworkFailure from changeQuantity are returned
 * unchanged.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.purchase

import data.api.UserApi
import com.velrato.core.domain.entry.CouponPreviewEntry
import com.velrato.core.domain.usecase.user.RefreshUserFullDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.model3.Result2 as Result
import app.model3.SecondPhoneNumberEntry
import app.user.ClearPreferencesUseCase
import app.usecase.UseCase

class BuySecondPhoneMultipleNumbersUseCase(
    private val repository: UserApi,
    private val setHasActiveBuyingUseCase: ClearPreferencesUseCase,
    private val appScope: CoroutineScope,
    private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase
) : UseCase<BuySecondPhoneMultipleNumbersUseCase.Param, Result<Unit>> {
    data class Param(
        val phone: SecondPhoneNumberEntry,
        val numbersCount: Int,
        val activeSpCoupon: CouponPreviewEntry?,
        val monthCount: Int
    )

    override suspend operator fun invoke(param: Param): Result<Unit> =
        withContext(Dispatchers.IO) {
            when (val result = repository.changeQuantity(
                sp = param.phone,
                count = param.numbersCount,
                promoCode = param.activeSpCoupon?.code,
                monthCount = param.monthCount)
            ) {
                is Result.Failure -> return@withContext result
                is Result.Success -> {
                    // The success value is the cart item id, and it is only used to remove that
                    // item in the KYC case below.
                    val cartItemId = result.value
                    // Launched in appScope, so the refresh is not awaited and can outlive the
                    // caller's coroutine, and its exceptions are logged inside it.
                    appScope.launch {
                        try {
                            refreshUserFullDataUseCase.invoke()
                        } catch (e: Exception) {
                            Timber.d(e)
                        }
                    }
                    // Runs before the result is returned, and an exception here is only logged, so
                    // the purchase still counts as successful.
                    try {
                        setHasActiveBuyingUseCase.invoke()
                    } catch (e: Exception) {
                        Timber.d(e)
                    }

                    // Phones that don't require KYC finish here, with the cart change kept.
                    if (!param.phone.isKycRequired) return@withContext Result.Success(Unit)
                    val removeResult = repository.removeFromCart(param.phone, cartItemId)
                    // A failed removal is returned as-is, so the caller sees a failure even though
                    // changeQuantity already succeeded.
                    if (removeResult !is Result.Success) return@withContext removeResult
                    Result.Success(Unit)
                }
                is Result.NetworkFailure -> return@withContext result
            }
        }
}
