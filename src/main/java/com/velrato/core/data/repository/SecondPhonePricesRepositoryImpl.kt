/*
 * Fetches second-phone prices from a remote source and wraps them in Result2, passing the raw
 * value of the provider type into the request.
 */
package com.velrato.core.data.repository

import com.velrato.core_network.data.mapThrowableToResult
import app.dto.toModel
import logging.Logger2
import app.model3.ProviderType
import app.model3.Result2
import app.model3.SecondPhonePrices
import app.data.remote.AddressSource
import app.repository2.RequestSubmitter
import java.util.concurrent.CancellationException

internal class SecondPhonePricesRepositoryImpl(
    private val secondPhonePricesRemoteDataSource: AddressSource
) : RequestSubmitter {

    /**
     * Loads the second phone prices through [secondPhonePricesRemoteDataSource].
     * Cancellation is rethrown; other exceptions are logged and mapped to an
     * error [Result2].
     */
    override suspend fun getPrices(
        identifier: String,
        detail: String,
        providerType: ProviderType
    ): Result2<SecondPhonePrices> {
        return try {
            // identifier and detail are passed unchanged as the first two arguments, and toModel
            // runs inside the same try, so a mapping exception also reaches the error branch.
            val remoteSecondPhonePrices = secondPhonePricesRemoteDataSource.getPricesByIso2Code(identifier, detail, providerType.value)
            Result2.Success(remoteSecondPhonePrices.toModel())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.logFailure(e)
            Result2.mapThrowableToResult(e)
        }
    }
}
