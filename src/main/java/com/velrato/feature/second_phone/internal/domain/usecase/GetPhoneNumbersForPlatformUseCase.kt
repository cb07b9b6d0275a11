/*
 * Fetches the numbers offered for a platform in a country and keeps only those that pass
 * filterValidPhones. The lookup runs on Dispatchers.IO and the outcome is wrapped in Result. Any
 * Exception becomes a Result through mapThrowableToResult instead of being thrown to the caller.
 */
package com.velrato.feature.second_phone.internal.domain.usecase

import data.api.NetworkApi
import com.velrato.core.domain.entry.SecondPhoneCountryEntry
import com.velrato.core_network.data.mapThrowableToResult
import app.secondphone.domain.filterValidPhones
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model3.PlatformEntry
import app.model3.Result2 as Result
import app.model3.SecondPhoneNumberEntry
import app.usecase.UseCase

internal class GetPhoneNumbersForPlatformUseCase(
    private val repository: NetworkApi
) : UseCase<GetPhoneNumbersForPlatformUseCase.Params, Result<List<SecondPhoneNumberEntry>>> {

    class Params(
        val platform: PlatformEntry,
        val country: SecondPhoneCountryEntry
    )

    override suspend operator fun invoke(params: Params): Result<List<SecondPhoneNumberEntry>> =
        withContext(Dispatchers.IO) {
            try {
                // Only the platform's code and the country's countryCode are sent. No other field
                // of either entry affects the lookup.
                val rawNumbers = repository.getPhoneNumbersForPlatform(params.platform.code, params.country.countryCode)
                val filtered = rawNumbers.filterValidPhones()
                Result.Success(filtered)
            } catch (e: Exception) {
                Result.mapThrowableToResult(e)
            }
        }
}
