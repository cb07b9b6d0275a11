/*
 * Refreshes the stored country list from the network on the IO dispatcher. It reports the outcome
 * as an OperationResult instead of throwing.
 */
package com.velrato.rep_second_phone_countries.domain.usecases

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep_second_phone_countries.domain.PhoneCountriesNetworkService
import com.velrato.rep_second_phone_countries.domain.PhoneCountriesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchPhoneCountriesUseCase(
    private val networkService: PhoneCountriesNetworkService,
    private val repository: PhoneCountriesRepository
) {
    suspend fun fetchPhoneCountries(): OperationResult<Unit> = withContext(Dispatchers.IO) {
        try {
            val countries = networkService.fetchCountries()
            // Runs only after a successful fetch, so a failed fetch leaves the previously saved
            // countries untouched.
            repository.saveCountries(countries)
            OperationResult.ResultSuccess(Unit)
        } catch (e: Exception) {
            OperationResult.fromException(e)
        }
    }
}
