package mobiledata

import app.model3.AvailableProfileEntry
import com.velrato.core.domain.entry.Profile

/** The profiles of the active tab: every profile that has not expired (one still to activate included), order kept. */
fun filterActive(profiles: List<Profile>): List<Profile> = profiles.filter { !it.data.expired }

/** The profiles of the expired tab, order kept. */
fun filterExpired(profiles: List<Profile>): List<Profile> = profiles.filter { it.data.expired }

/**
 * The key an available-profile row is sent back with (MobileDataAction.OnAvailableProfileClick): one per coverage,
 * "global", the country code, or "region_" and the region id.
 */
fun coverageKey(coverage: AvailableProfileEntry.Coverage): String = when (coverage) {
    AvailableProfileEntry.Coverage.Global -> "global"
    is AvailableProfileEntry.Coverage.Local -> coverage.local.countryCode
    is AvailableProfileEntry.Coverage.Regional -> "region_" + coverage.regional.id
}
