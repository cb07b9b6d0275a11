/*
 * Keeps the current special offers in memory, republishes them on a shared flow after each change,
 * and stores each offer's timer start time in SharedPreferences. Emissions run in appScope
 * coroutines, so saveOffers and setTimerStartTs return before collectors get the list.
 */
package com.velrato.rep_profile.data.special_offer

import android.content.SharedPreferences
import com.velrato.rep_profile.domain.special_offer.SpecialOffer
import com.velrato.rep_profile.domain.special_offer.SpecialOffersRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

internal class SpecialOffersRepositoryImpl(
    private val preferences: SharedPreferences,
    private val appScope: CoroutineScope
): SpecialOffersRepository {

    private var specialOffers: List<SpecialOffer> = emptyList()
    private val specialOffersFlow = MutableSharedFlow<List<SpecialOffer>>()

    companion object {
        private const val SPECIAL_OFFER_KEY_PREFIX = "SPECIAL_OFFER_"
    }

    override fun saveOffers(offers: List<SpecialOffer>) {
        this.specialOffers = offers
        appScope.launch {
            // Emits the field as read when the coroutine runs, which may be a newer list.
            specialOffersFlow.emit(this@SpecialOffersRepositoryImpl.specialOffers)
        }
    }

    override fun offersFlow(): SharedFlow<List<SpecialOffer>> {
        return specialOffersFlow
    }

    override fun setTimerStartTs(offerId: Int, ts: Long) {
        Timber.i("Setting special offer#$offerId time: $ts")
        // The key is prefix plus id, so offer 7 is stored under SPECIAL_OFFER_7; apply writes
        // asynchronously.
        preferences.edit().putLong("$SPECIAL_OFFER_KEY_PREFIX$offerId", ts).apply()
        // Changes the matching offer in place and re-emits the same list; an unknown id still
        // persists the time.
        specialOffers.find { it.offerId == offerId }?.timerStartTs = ts
        appScope.launch {
            specialOffersFlow.emit(this@SpecialOffersRepositoryImpl.specialOffers)
        }
    }

    override fun getTimerStartTs(offerId: Int): Long {
        // Returns 0 when no time was ever stored for this id.
        val ts = preferences.getLong("$SPECIAL_OFFER_KEY_PREFIX$offerId", 0)
        Timber.i("Getting special offer#$offerId time: $ts")
        return ts
    }

    override fun getOffers(): List<SpecialOffer> {
        return this.specialOffers
    }

}
