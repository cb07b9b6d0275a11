/*
 * Runs a filtered number search for one country and returns the valid results as a Result. On
 * Dispatchers.IO, Params are translated into repository arguments with strict fixed to true, and
 * the returned list is narrowed by filterValidPhones. Exceptions from the search or the filtering
 * become a Result through mapThrowableToResult.
 */
package com.velrato.feature.second_phone.internal.domain.usecase

import data.api.NetworkApi
import com.velrato.core.domain.entry.NumberType
import com.velrato.core_network.data.mapThrowableToResult
import app.secondphone.domain.filterValidPhones
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model3.Result2 as Result
import app.model3.SecondPhoneNumberEntry
import app.usecase.UseCase

internal class GetPhoneNumbersUseCase(
    private val repository: NetworkApi
) : UseCase<GetPhoneNumbersUseCase.Params, Result<List<SecondPhoneNumberEntry>>> {

    /**
     * Only countryCode is required. Omitted filters stay null and are forwarded as null.
     */
    class Params(
        val countryCode: String,
        val prefixes: List<String>? = null,
        val numberType: NumberType? = null,
        val region: String? = null
    )

    override suspend operator fun invoke(params: Params): Result<List<SecondPhoneNumberEntry>> =
        withContext(Dispatchers.IO) {
            try {
                val apiResult = repository.getPhoneNumbersFiltered(
                    countryCode = params.countryCode,
                    prefixes = params.prefixes,
                    // UNKNOWN is sent as no type filter
                    numberType = params.numberType?.takeIf { it != NumberType.UNKNOWN }?.serverName,
                    region = params.region,
                    strict = true
                )

                // Validation runs after the server's strict search, so the result can be shorter
                // than the list the server returned.
                val filtered = apiResult.filterValidPhones()
                Result.Success(filtered)
            } catch (e: Exception) {
                Result.mapThrowableToResult(e)
            }
        }
}
