/*
 * Contract for fetching the offers (number, pricing, supported platforms) for the given phone
 * numbers.
 */
package com.velrato.rep.numbers.sp_offers.domain


interface SecondPhoneOffersNetworkService {
    suspend fun fetchOffers(numbers: List<String>): List<SecondPhoneOffer>
}
