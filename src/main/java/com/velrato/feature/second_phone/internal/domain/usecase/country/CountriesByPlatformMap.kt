/*
 * Narrows a flow of per-platform country lists to the list for one platform: each collect
 * subscribes to upstream through a new CountriesByPlatformMapCollector that wraps the downstream
 * collector.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.country

import app.model3.PlatformEntry
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CountriesByPlatformMap(
    private val upstream: Flow<Map<PlatformEntry, List<SecondPhoneCountryEntry>>>,
    private val platform: PlatformEntry,
) : Flow<List<SecondPhoneCountryEntry>> {
    override suspend fun collect(collector: FlowCollector<List<SecondPhoneCountryEntry>>) {
        upstream.collect(CountriesByPlatformMapCollector(collector, platform))
    }
}
