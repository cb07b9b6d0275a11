/*
 * Loads special offers remotely, attaches a locally stored first-show timestamp to each one, and
 * publishes the list through a StateFlow. fetchSpecialOffers replaces the whole list on success
 * and leaves it untouched on failure. markSpecialOfferShown records the first show time once per
 * offer and patches the matching item in the current list, so collectors see the timer start
 * without a refetch.
 */
package com.velrato.core.data.repository

import com.velrato.core_network.data.mapThrowableToResult
import app.repository2.CatalogLoader
import app.dto.toSpecialOffer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.velrato.core.data.local.datastore.SpecialOffersDataStore
import logging.Logger2
import app.model3.Result2
import app.model3.SpecialOffer
import app.data.remote.ConfigSource

class SpecialOffersRepositoryImpl(
    private val specialOffersRemoteDataSource: ConfigSource,
    private val specialOffersLocalDataSource: SpecialOffersDataStore,
) : CatalogLoader {

    private val mutableOffers = MutableStateFlow<List<SpecialOffer>>(emptyList())
    override val offers: StateFlow<List<SpecialOffer>> = mutableOffers.asStateFlow()

    override suspend fun fetchSpecialOffers(): Result2<List<SpecialOffer>> {
        return try {
            val specialOffersDto = specialOffersRemoteDataSource.getSpecialOffers()
            val specialOffers = specialOffersDto.map {
                // An offer that was never shown gets 0L as its timer start, which is the same
                // value markSpecialOfferShown treats as unset.
                it.toSpecialOffer(specialOffersLocalDataSource.getShowTime(it.offerId) ?: 0L)
            }

            mutableOffers.value = specialOffers
            return Result2.Success(specialOffers)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger2.d(e)
            Result2.mapThrowableToResult(e)
        }
    }

    override suspend fun markSpecialOfferShown(offerId: Int) {
        val oldTimestamp = specialOffersLocalDataSource.getShowTime(offerId) ?: 0L
        // A stored timestamp above 0 means the timer has already started, so a second call keeps
        // the first show time and changes nothing.
        if (oldTimestamp > 0) return //do not reset
        val showTs = System.currentTimeMillis()

        specialOffersLocalDataSource.setShowTime(offerId, showTs)

        // Only items with a matching offerId are copied. If nothing has been fetched yet, the time
        // is still stored and the next fetch picks it up.
        mutableOffers.value = mutableOffers.value.map {
            if (it.offerId == offerId) it.copy(timerStartTs = showTs)
            else it
        }

    }
}
