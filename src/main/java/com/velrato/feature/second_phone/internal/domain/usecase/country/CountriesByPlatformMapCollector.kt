/*
 * Forwards each upstream platform map to the wrapped collector as the list for the configured
 * platform.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.country

import app.model3.PlatformEntry
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import kotlinx.coroutines.flow.FlowCollector

class CountriesByPlatformMapCollector(
    private val collector: FlowCollector<List<SecondPhoneCountryEntry>>,
    private val platform: PlatformEntry,
) : FlowCollector<Map<PlatformEntry, List<SecondPhoneCountryEntry>>> {
    override suspend fun emit(value: Map<PlatformEntry, List<SecondPhoneCountryEntry>>) {
        // A platform missing from the map still produces an emission, an empty list, so there is
        // one emission downstream for each upstream map.
        collector.emit(value[platform] ?: emptyList())
    }
}
