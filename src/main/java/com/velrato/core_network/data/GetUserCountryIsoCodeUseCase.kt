/*
 * Resolves the user's country ISO code: the repository's IP-derived value when one is cached, else
 * the first system locale's region.
 */
package com.velrato.core_network.data

import android.content.res.Resources
import com.velrato.core_network.domain.IpLocationRepository
import javax.inject.Inject

class GetUserCountryIsoCodeUseCase @Inject constructor(
    private val ipLocationRepository: IpLocationRepository
) {

    private fun getLocationByRes(): String = Resources.getSystem().configuration.locales[0].country

    operator fun invoke(): String {
        // The locale fallback is used until the IP lookup has stored a code.
        return ipLocationRepository.countryCode ?: getLocationByRes()
    }
}
