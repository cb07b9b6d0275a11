/*
 * Exposes the stored countries of a single platform as a Flow, narrowed from the repository's
 * shared map of all platforms.
 */
package com.velrato.feature_second_phone.sp_platform_countries.domain

import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetPhoneCountriesByPlatformUseCase @Inject constructor(
    private val platformCountriesRepository: PlatformCountriesRepository,
) {
    /**
     * Each emitted map is reduced to this platform's entry, and a platform with no entry yields an
     * empty list.
     */
    fun getPhoneCountriesFlow(platform: Platform): Flow<List<SecondPhoneCountry>> =
        platformCountriesRepository.getCountriesFlow().map { map ->
            map[platform] ?: emptyList()
        }
}
