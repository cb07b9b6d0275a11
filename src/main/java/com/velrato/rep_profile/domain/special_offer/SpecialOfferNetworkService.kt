package com.velrato.rep_profile.domain.special_offer

import java.io.Serializable

/**
 * Fetches special offers in a suspend call; the result is any Serializable value, or null.
 */
interface SpecialOfferNetworkService {
    suspend fun fetchSpecialOffers(): Serializable?
}
