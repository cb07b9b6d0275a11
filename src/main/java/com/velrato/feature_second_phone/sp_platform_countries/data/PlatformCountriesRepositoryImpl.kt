/*
 * Holds an in-memory map from each platform to its second-phone countries and publishes every new
 * map through a shared flow. saveCountries builds a copy with one entry replaced, and the private
 * setter stores that copy and emits it on the app scope.
 */
package com.velrato.feature_second_phone.sp_platform_countries.data

import com.velrato.feature_second_phone.sp_platform_countries.domain.PlatformCountriesRepository
import com.velrato.rep.numbers.platforms.domain.Platform
import com.velrato.rep_second_phone_countries.domain.SecondPhoneCountry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class PlatformCountriesRepositoryImpl(
    private val appCoroutineScope: CoroutineScope,
) : PlatformCountriesRepository {

    /**
     * The flow is created without replay, so collectors only get maps emitted after they
     * subscribe. The current map must be read from platformsWithSpCountries.
     */
    private val _platformsWithCountiesFlow =
        MutableSharedFlow<Map<Platform, List<SecondPhoneCountry>>>()
    override fun getCountriesFlow(): SharedFlow<Map<Platform, List<SecondPhoneCountry>>> = _platformsWithCountiesFlow

    override fun getCountriesByPlatform(): Map<Platform, List<SecondPhoneCountry>> = platformsWithSpCountries

    var platformsWithSpCountries: Map<Platform, List<SecondPhoneCountry>> = emptyMap()
        private set(value) {
            field = value
            // Emission is launched rather than awaited, so the field changes at once while
            // collectors may receive the map later.
            appCoroutineScope.launch {
                _platformsWithCountiesFlow.emit(value)
            }
        }

    init {
        // Emit an initial empty map to observers of the flow
        appCoroutineScope.launch {
            _platformsWithCountiesFlow.emit(emptyMap())
        }
    }

    override fun saveCountries(platform: Platform, countries: List<SecondPhoneCountry>) {
        // Copying keeps maps that were already emitted unchanged. Saving the same platform again
        // replaces its list.
        platformsWithSpCountries = platformsWithSpCountries.toMutableMap().apply {
            put(platform, countries)
        }
    }
}
