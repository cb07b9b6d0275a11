package com.velrato.feature.second_phone.internal.domain.usecase

import app.secondphone.domain.AvailablePhoneNumbersUseCase
import app.usecase.invoke
import com.velrato.feature.second_phone.internal.domain.entry.AvailableNumberEntry
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn

// Summary:
// Bootstraps available numbers flow from remote SIM config and phone countries repository updates.
class ObserveAvailableNumbersFlowFactory(
    private val useCase: AvailablePhoneNumbersUseCase
) : () -> SharedFlow<List<AvailableNumberEntry>> {
    override fun invoke(): SharedFlow<List<AvailableNumberEntry>> {
        // Payment plans are read once per invoke, so later config changes do not reach this flow.
        val remoteNumbers = useCase.esimRemoteConfigRepo.paymentPlans()
        // Refetch the phone countries whenever the observed list is empty.
        val countries = useCase.getPhoneCountriesUseCase()
            .onEach { countryEntries ->
                if (countryEntries.isEmpty()) {
                    // This fetch suspends the country flow until it returns, so the empty list
                    // still passes downstream first.
                    useCase.fetchPhoneCountriesUseCase()
                }
            }
        // Identical consecutive lists are dropped, and with eager sharing in the app scope and
        // replay of one, late subscribers get the latest list immediately.
        return ObservedNumbersFlow(
            upstream = countries,
            remoteNumbers = remoteNumbers
        )
            .onStart {
                // Show every configured number as loading until prices arrive.
                emit(remoteNumbers.map { AvailableNumberEntry(it.countryCode, it.locality, it.price, AvailableNumberEntry.State.Loading) })
            }
            .distinctUntilChanged()
            .shareIn(useCase.appScope, SharingStarted.Eagerly, replay = 1)
    }
}
