package com.velrato.feature.second_phone.internal.domain.usecase.country

import app.model3.PlatformEntry
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import qn.e_2

class CountriesByPlatformMapCollector(
    private val collector: e_2<List<SecondPhoneCountryEntry>>,
    private val platform: PlatformEntry,
) : e_2<Map<PlatformEntry, List<SecondPhoneCountryEntry>>> {
    override suspend fun emit(value: Map<PlatformEntry, List<SecondPhoneCountryEntry>>) {
        // A platform absent from the map still emits an empty list, so each upstream map yields
        // exactly one emission.
        collector.emit(value[platform] ?: emptyList())
    }
}
