/*
 * Injectable class that receives the eSim remote config repository, the drop preferences and the
 * coupons repository through its constructor, and defines no members beyond them.
 */
package com.velrato.feature.second_phone.ny_drops.domain.usecases

import com.velrato.feature.second_phone.ny_drops.domain.NyDropsPreferences
import com.velrato.rep_coupons.domain.CouponsRepository
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import javax.inject.Inject

class ShouldShowNySplashUseCase @Inject constructor(
    internal val esimRemoteConfigRepo: EsimRemoteConfigRepo,
    internal val nyDropsPreferences: NyDropsPreferences,
    internal val couponsRepository: CouponsRepository,
) {
}
