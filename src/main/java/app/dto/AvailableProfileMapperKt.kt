/*
 * Converts an available-profile DTO into the domain AvailableProfileEntry, translating its Scope
 * into the entry's Coverage and copying the other fields unchanged.
 */
package app.dto

import app.model3.AvailableProfileEntry

fun AvailableProfileDto.toDomain(): AvailableProfileEntry {
    // Inside the branches, coverage still means the DTO property, because the local val is not in
    // scope until its initializer ends. The when has no else, so a new Scope subtype must be
    // handled here before this compiles.
    val coverage = when (coverage) {
        Scope.Global -> AvailableProfileEntry.Coverage.Global
        is Scope.Local -> AvailableProfileEntry.Coverage.Local(
            local = AvailableProfileEntry.LocalInfo(
                countryCode = coverage.local.countryCode,
            )
        )

        is Scope.Regional -> AvailableProfileEntry.Coverage.Regional(
            regional = AvailableProfileEntry.RegionalInfo(
                id = coverage.regional.id,
                name = coverage.regional.name,
            )
        )
    }

    return AvailableProfileEntry(
        coverage = coverage,
        days = days,
        image = image,
        megabytes = megabytes,
        price = price,
        priceCurrency = priceCurrency,
    )
}
