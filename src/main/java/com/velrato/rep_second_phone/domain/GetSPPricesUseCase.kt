/*
 * Fetches price entries for a country, number type and phone provider on the IO dispatcher and
 * wraps them in an OperationResult.
 */
package com.velrato.rep_second_phone.domain

import com.velrato.lib_android_base.domain.OperationResult
import com.velrato.rep.numbers.domain.PhoneProvider
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class GetSPPricesUseCase @Inject constructor(
    private val service: SPPricesNetworkService
) {

    suspend fun getPricesByIsoCode(
        countryCode: String,
        isoCode: String,
        phoneProvider: PhoneProvider
    ): OperationResult<SecondPhonePrices> = withContext(Dispatchers.IO) {
        return@withContext try {
            // isoCode is passed in the service's direction position.
            val pricesResult = service.fetchPrices(countryCode, isoCode, phoneProvider)
            OperationResult.ResultSuccess(pricesResult)
        } catch (e: Exception) {
            // Errors are logged at debug level and converted into a result instead of propagating.
            Timber.d(e)
            OperationResult.fromException(e)
        }
    }
}
