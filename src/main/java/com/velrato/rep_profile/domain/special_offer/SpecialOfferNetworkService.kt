package com.velrato.rep_profile.domain.special_offer

/**
 * Fetches the special offers in a suspend call.
 */
interface SpecialOfferNetworkService {
    suspend fun fetchSpecialOffers(): List<SpecialOffer>
}
