/*
 * Wraps ConfigApi.fetchConfig in Result2, returning its IntPair as Success. Any other exception is
 * logged and converted through Result.mapThrowableToResult.
 */
package com.velrato.feature.second_phone.internal.domain.usecase.purchase

import com.velrato.core_network.data.mapThrowableToResult
import app.data.api.ConfigApi
import java.util.concurrent.CancellationException
import timber.log.Timber
import app.model3.Result2 as Result
import app.usecase.UseCase

class GetSPMultipleNumbersBuyingStatusUseCase(
    private val service: ConfigApi
) : UseCase<Unit, Result<ConfigApi.IntPair>> {
    override suspend fun invoke(param: Unit): Result<ConfigApi.IntPair> = try {
        Result.Success(service.fetchConfig())
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.d(e)
        Result.mapThrowableToResult(e)
    }
}
