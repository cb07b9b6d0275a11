/*
 * Fetches phone numbers for the given parameter on the IO dispatcher and returns the first one as
 * a success, turning any thrown exception into a result through mapThrowableToResult.
 */
package com.velrato.feature.second_phone.api.domain.usecase

import app.model3.SecondPhoneNumberEntry
import app.model3.Result2
import app.usecase.UseCase
import com.velrato.core_network.data.mapThrowableToResult
import data.api.NetworkApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetLastPhoneNumberUseCase(
    private val repository: NetworkApi
) : UseCase<String, Result2<SecondPhoneNumberEntry>> {

    override suspend fun execute(params: String): Result2<SecondPhoneNumberEntry> = withContext(Dispatchers.IO) {
        try {
            val phoneNumber = repository.getPhoneNumbers(params).firstOrNull()

            // An empty list makes error() throw IllegalStateException, which the catch below maps
            // like a network failure.
            Result2.Success(phoneNumber ?: error("No numbers available for $params"))
        } catch (e: Exception) {
            Result2.mapThrowableToResult(e)
        }
    }

}
