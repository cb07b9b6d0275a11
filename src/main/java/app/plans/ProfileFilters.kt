/*
 * Splits and labels profiles. Inactive profiles are kept in their input order in a mutable list.
 * Active profiles are sorted by sortKey, highest first. Coverage becomes a scope text, with a code
 * for local and regional coverage.
 */
package app.plans

import app.model3.AvailableProfileEntry
import com.velrato.core.domain.entry.Profile

/**
 * An empty input gives an empty ArrayList.
 */
fun List<Profile>.filterInactive(): ArrayList<Profile> =
    filterTo(ArrayList()) { !it.status.isActive() }

fun List<Profile>.sortActive(): List<Profile> =
    filter { it.status.isActive() }.sortedByDescending { it.status.sortKey }

fun AvailableProfileEntry.Coverage.scopeLabel(): String = when (this) {
    is AvailableProfileEntry.Coverage.GlobalCoverage -> "global"
    is AvailableProfileEntry.Coverage.LocalCoverage -> "local:${local.code}"
    is AvailableProfileEntry.Coverage.RegionalCoverage -> "regional:${regional.code}"
}
