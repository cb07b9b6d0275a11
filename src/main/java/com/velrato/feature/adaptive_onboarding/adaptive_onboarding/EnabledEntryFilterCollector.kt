/*
 * Forwards each emitted country list to the wrapped collector with only the enabled entries, in
 * their order. A list with every entry disabled still goes downstream, as an empty list.
 */
package com.velrato.feature.adaptive_onboarding.adaptive_onboarding

import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import kotlinx.coroutines.flow.FlowCollector

class EnabledEntryFilterCollector(private val downstream: FlowCollector<List<SecondPhoneCountryEntry>>) :
    FlowCollector<List<SecondPhoneCountryEntry>> {
    override suspend fun emit(value: List<SecondPhoneCountryEntry>) {
        downstream.emit(value.filter { it.isEnabled })
    }
}
