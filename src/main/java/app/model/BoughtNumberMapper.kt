/*
 * Converts a network phone record into a BoughtNumberDto, copying its packages only when asked to.
 */
package app.model

import com.velrato.core_network.data.responses.UserPhoneJson

fun UserPhoneJson.toBoughtNumber(includePackages: Boolean): BoughtNumberDto {
    // A null package list becomes an empty list, and when includePackages is false the packages
    // are dropped.
    val packages = if (includePackages) {
        this.packages.orEmpty().map {
            BoughtPackageDto(
                unit = it.unit,
                total = it.total,
                remaining = it.remaining,
                startsAt = it.startsAt,
                expiresAt = it.expiresAt,
            )
        }
    } else {
        emptyList()
    }

    return BoughtNumberDto(packages = packages)
}
