/*
 * Stores a list of special offers, publishes lists through a shared flow, and keeps a timer start
 * timestamp for each offer id.
 */
package com.velrato.rep_profile.domain.special_offer

import kotlinx.coroutines.flow.SharedFlow

interface SpecialOffersRepository {
    fun offersFlow(): SharedFlow<List<SpecialOffer>>
    fun saveOffers(offers: List<SpecialOffer>)
    fun getOffers(): List<SpecialOffer>
    fun getTimerStartTs(offerId: Int): Long
    fun setTimerStartTs(offerId: Int, ts: Long)
}
