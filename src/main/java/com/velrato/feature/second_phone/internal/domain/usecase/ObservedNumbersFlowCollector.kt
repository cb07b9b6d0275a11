/*
 * Turns each incoming country list into the configured numbers that have a price, marks them
 * Ready, and forwards that list downstream.
 */
package com.velrato.feature.second_phone.internal.domain.usecase

import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.core.domain.repository.EsimRemoteConfigRepo
import com.velrato.feature.second_phone.internal.domain.entry.AvailableNumberEntry
import kotlinx.coroutines.flow.FlowCollector

// Summary:
// Collects country price updates and maps the remote number configs to available number entries,
// dropping numbers whose country has no price.
class ObservedNumbersFlowCollector(
    private val collector: FlowCollector<List<AvailableNumberEntry>>,
    private val remoteNumbers: List<EsimRemoteConfigRepo.PaymentPlanConfig>
) : FlowCollector<List<SecondPhoneCountryEntry>> {

    override suspend fun emit(value: List<SecondPhoneCountryEntry>) {
        // Codes are uppercased on both sides, so matching ignores case. If a country code appears
        // twice, the last price is kept.
        val available = value.associate { it.countryCode.uppercase() to it.price() }
        // The output keeps remoteNumbers order. An empty country list still emits an empty list.
        collector.emit(
            remoteNumbers.mapNotNull { planConfig ->
                val price = available[planConfig.countryCode.uppercase()] ?: return@mapNotNull null
                // Only numbers with a price lookup reach this point. For example, configs for US
                // and DE with only US priced emit one entry.
                AvailableNumberEntry(
                    countryCode = planConfig.countryCode,
                    locality = planConfig.locality,
                    price = price,
                    state = AvailableNumberEntry.State.Ready
                )
            }
        )
    }
}
