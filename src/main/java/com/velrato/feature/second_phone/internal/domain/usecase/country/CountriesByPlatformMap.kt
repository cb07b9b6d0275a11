package com.velrato.feature.second_phone.internal.domain.usecase.country

import app.model3.PlatformEntry
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import qn.d_2
import qn.e_2

/**
 * Each collect starts its own upstream collection and narrows every emitted map to this platform's
 * list.
 */
class CountriesByPlatformMap(
    private val upstream: d_2<Map<PlatformEntry, List<SecondPhoneCountryEntry>>>,
    private val platform: PlatformEntry,
) : d_2<List<SecondPhoneCountryEntry>> {
    override suspend fun collect(collector: e_2<List<SecondPhoneCountryEntry>>) {
        upstream.collect(CountriesByPlatformMapCollector(collector, platform))
    }
}
