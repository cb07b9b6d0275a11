/*
 * Builds an entry's title from titleCode and how many entries coverage holds.
 */
package app.locale

import app.common.contract.ResourceProvider
import com.velrato.core.domain.entry.ProfileData

fun ProfileData.formatEntryTitle(resources: ResourceProvider): String {
    return FlagResources.getRegionName(resources, titleCode, coverage.size)
}
