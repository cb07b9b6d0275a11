/*
 * Exposes the phone countries flow as a cold flow of available number entries. Each collection
 * wraps the downstream collector in a new ObservedNumbersFlowCollector, so each country list from
 * upstream becomes one emitted entry list.
 */
package com.velrato.feature.second_phone.internal.domain.usecase

import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import com.velrato.feature.second_phone.internal.domain.entry.AvailableNumberEntry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Summary:
// Upstream adapter that bridges the phone countries flow to ObservedNumbersFlowCollector.
class ObservedNumbersFlow(
    private val upstream: Flow<List<SecondPhoneCountryEntry>>,
    private val remoteNumbers: List<EsimRemoteConfigRepo.PaymentPlanConfig>
) : Flow<List<AvailableNumberEntry>> {

    override suspend fun collect(collector: FlowCollector<List<AvailableNumberEntry>>) {
        // This suspends until upstream completes, and exceptions from upstream or from mapping
        // reach the caller.
        upstream.collect(
            ObservedNumbersFlowCollector(
                collector = collector,
                remoteNumbers = remoteNumbers
            )
        )
    }
}
