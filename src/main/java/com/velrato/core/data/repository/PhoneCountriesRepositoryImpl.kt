/*
 * Keeps the list of phone countries in a state flow that callers observe through getFlow.
 * fetchPhoneCountries replaces the list with freshly mapped entries, and reset empties it. The
 * flow starts empty, so collectors see an empty list until a fetch succeeds.
 */
package com.velrato.core.data.repository

import com.velrato.core_network.data.mapThrowableToResult
import app.dto.toSecondPhoneCountryEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.model3.Result2
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import app.data.remote.HistorySource
import app.repository2.SessionController

internal class PhoneCountriesRepositoryImpl(
    private val remoteDataSource: HistorySource
) : SessionController {
    private val phoneCountriesState = MutableStateFlow<List<SecondPhoneCountryEntry>>(emptyList())
    private val phoneCountries = phoneCountriesState.asStateFlow()

    override fun reset() {
        phoneCountriesState.value = emptyList()
    }

    override fun getFlow(): StateFlow<List<SecondPhoneCountryEntry>> = phoneCountries

    /**
     * Fetches the phone countries and publishes them to the flow.
     */
    override suspend fun fetchPhoneCountries(): Result2<Unit> {
        return try {
            val response = remoteDataSource.getPhoneCountries()
            val countries = response.map { it.toSecondPhoneCountryEntry() }
            // The flow is assigned only after every entry has been mapped. If the call or the
            // mapping throws, the list is not replaced, and mapThrowableToResult turns the
            // exception into the returned Result2.
            phoneCountriesState.value = countries
            Result2.Success(Unit)
        } catch (e: Exception) {
            Result2.mapThrowableToResult(e)
        }
    }
}
