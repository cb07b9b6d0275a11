/*
 * Adds a single second phone number to the cart via updateCart and hands back the
 * ApiResult<PhonePackageEntry> unchanged. It has the same success side effects as the
 * multiple-numbers purchase: a refresh launched in appScope and a logged call to
 * setHasActiveBuyingUseCase. There is no KYC removal step and no dispatcher switch, so it runs on
 * the caller's context.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.purchase

import data.api.UserApi
import com.velrato.core.domain.entry.CouponPreviewEntry
import com.velrato.core.domain.usecase.user.RefreshUserFullDataUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import app.model3.PhonePackageEntry
import app.model3.SecondPhoneNumberEntry
import com.velrato.core_network.data.entity.ApiResult
import app.user.ClearPreferencesUseCase
import app.usecase.UseCase

class BuySecondPhoneNumberUseCase(
    private val repository: UserApi,
    private val setHasActiveBuyingUseCase: ClearPreferencesUseCase,
    private val appScope: CoroutineScope,
    private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase
) : UseCase<BuySecondPhoneNumberUseCase.Param, ApiResult<PhonePackageEntry>> {
    data class Param(
        val phone: SecondPhoneNumberEntry,
        val activeSpCoupon: CouponPreviewEntry?,
        val monthCount: Int
    )

    override suspend operator fun invoke(param: Param): ApiResult<PhonePackageEntry> {
        val result = repository.updateCart(
            sp = param.phone,
            promoCode = param.activeSpCoupon?.code,
            monthCount = param.monthCount
        )
        /**
         * Side effects only follow a Success, and any other result skips them.
         */
        if (result is ApiResult.Success) {
            // This refresh is not awaited, so the result can return before the user data is
            // reloaded.
            appScope.launch {
                try {
                    refreshUserFullDataUseCase.invoke()
                } catch (e: Exception) {
                    Timber.d(e)
                }
            }
            try {
                setHasActiveBuyingUseCase.invoke()
            } catch (e: Exception) {
                Timber.d(e)
            }
        }
        /**
         * The result does not depend on whether the side effects above succeeded.
         */
        return result
    }

}
