/*
 * Converts the eSIM profile offers from the remote config repository into the feature's own
 * AvailableProfile model, one output entry per input entry and in the same order. Coverage is the
 * only field that needs translating: each of the three remote coverage kinds maps to its matching
 * local kind. Days, image, megabytes, price and currency are copied across unchanged.
 */
package com.velrato.feature_buy_mobile_data.domain

import com.velrato.feature_buy_mobile_data.data.AvailableProfile
import com.velrato.rep_remote_config.domain.EsimRemoteConfigRepo
import javax.inject.Inject

class GetMdAvailableProfilesUseCase @Inject constructor(
    private val esimRemoteConfigRepo: EsimRemoteConfigRepo
) {
    fun getAvailableProfiles(): List<AvailableProfile> {
        // Nothing is filtered or sorted here, so an empty config list gives an empty result, and
        // every offer keeps its position.
        return esimRemoteConfigRepo.availableProfiles.map { profile ->
            AvailableProfile(
                coverage = when (val coverage = profile.coverage) {
                    is EsimRemoteConfigRepo.AvailableProfiles.Coverage.Global -> AvailableProfile.Coverage.Global
                    is EsimRemoteConfigRepo.AvailableProfiles.Coverage.Local -> AvailableProfile.Coverage.Local(
                        local = AvailableProfile.LocalInfo(
                            countryCode = coverage.info.countryCode
                        )
                    )
                    is EsimRemoteConfigRepo.AvailableProfiles.Coverage.Regional -> AvailableProfile.Coverage.Regional(
                        regional = AvailableProfile.RegionalInfo(
                            id = coverage.info.id,
                            name = coverage.info.name
                        )
                    )
                },
                days = profile.days,
                image = profile.image,
                megabytes = profile.megabytes,
                price = profile.price,
                priceCurrency = profile.priceCurrency
            )
        }
    }
}
