/*
 * Fetches duration discounts through syncData and maps each returned element into a
 * DurationDiscountEntry of months and percent. Cancellation is rethrown, and any other exception
 * is logged and converted through mapThrowableToResult.
 */
package com.velrato.core.data.repository

import com.velrato.core_network.data.mapThrowableToResult
import app.repository2.ProfileLoader
import logging.Logger2
import app.model3.DurationDiscountEntry
import app.model3.Result2
import app.data.remote.SyncSource
import java.util.concurrent.CancellationException

class DurationDiscountsRepositoryImpl(
    private val remoteDataSource: SyncSource,
): ProfileLoader {
    override suspend fun fetchDurationDiscounts(): Result2<List<DurationDiscountEntry>> {
        return try {
            val response = remoteDataSource.syncData()
            Result2.Success(
                response.map {
                    DurationDiscountEntry(it.months, it.percent)
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.tree.d(e)
            Result2.mapThrowableToResult(e)
        }
    }
}
