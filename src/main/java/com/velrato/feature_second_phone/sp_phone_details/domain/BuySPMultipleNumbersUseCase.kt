/*
 * Buys a batch of second-phone numbers on the IO dispatcher and reports the outcome as an
 * OperationResult instead of throwing. After the purchase returns, it starts the coupon and
 * phone-validity refreshes and marks a purchase as active. It then activates the purchase only
 * when the number requires KYC. Any exception along the way becomes a failure result.
 */
package com.velrato.feature_second_phone.sp_phone_details.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep.numbers.domain.SecondPhoneNumber
import com.velrato.rep_coupons.domain.Coupon
import com.velrato.rep_coupons.domain.RefreshCouponsUseCase
import com.velrato.rep_user.domain.RefreshUserFullDataUseCase
import com.velrato.rep_second_phone.domain.entity.PhoneValidity
import com.velrato.rep_user.domain.SetHasActiveBuyingUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BuySPMultipleNumbersUseCase @Inject constructor(
    private val buySPMultipleNumbersNetworkService: BuySPMultipleNumbersNetworkService,
    private val setHasActiveBuyingUseCase: SetHasActiveBuyingUseCase,
    private val refreshCouponsUseCase: RefreshCouponsUseCase,
    private val appScope: CoroutineScope,
    private val refreshUserFullDataUseCase: RefreshUserFullDataUseCase
) {

    suspend fun buyNumbers(number: SecondPhoneNumber, countPhones: Int, discount: Coupon.Discount?, period: Int): OperationResult<Unit> {
        return withContext(Dispatchers.IO) {
            try {
                // Only the coupon's code is sent, and it is null when there is no discount. The
                // returned string serves as the uuid for activation below.
                val phoneNum = buySPMultipleNumbersNetworkService.buyNumbers(
                    number = number,
                    quantity = countPhones,
                    promoCode = discount?.id,
                    period = period
                )

                // The refreshes are launched on the application scope and not awaited, so they can
                // outlive this call. Their failures are not caught by the surrounding try.
                appScope.launch {
                    refreshCouponsUseCase.updateCoupons()
                    refreshUserFullDataUseCase.refreshPhoneValidity(PhoneValidity.Active)
                }

                // This runs only after the purchase succeeds. If activation then throws, the flag
                // stays set while the result is still a failure.
                setHasActiveBuyingUseCase.preferencesRepository.markSpBoughtAfterRelease()

                if (number.isKycRequired) {
                    buySPMultipleNumbersNetworkService.activateNumber(number = number, code = phoneNum)
                }

                OperationResult.ResultSuccess(Unit)
            } catch (e: Exception) {
                OperationResult.fromException(e)
            }
        }
    }
}
