/*
 * Decides whether the drop banner shows. Remote config must enable the feature, the user must not
 * have closed the banner, and the coupon must still have usages left.
 */
package com.velrato.feature.second_phone.ny_drops.domain.usecases

import com.velrato.feature.second_phone.ny_drops.domain.NyDropsConstants
import com.velrato.feature.second_phone.ny_drops.domain.NyDropsPreferences
import com.velrato.rep_coupons.domain.CouponsRepository
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import javax.inject.Inject

class ShouldShowNyBannerUseCase @Inject constructor(
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    private val nyDropsPreferences: NyDropsPreferences,
    private val couponsRepository: CouponsRepository,
) {

    fun shouldShow(): Boolean {
        if (!esimRemoteConfigRepo.isShowNewYearBanner || nyDropsPreferences.isBannerClosed) return false
        // A coupon missing from the map does not hide the banner. For example, an empty map yields
        // true, while an entry whose second value is false yields false.
        val couponEntity = couponsRepository.getCouponsMap()[NyDropsConstants.COUPON_ID]
        if (couponEntity != null) {
            val remainingUsages = couponEntity.second
            if (!remainingUsages) return false
        }
        return true
    }
}
