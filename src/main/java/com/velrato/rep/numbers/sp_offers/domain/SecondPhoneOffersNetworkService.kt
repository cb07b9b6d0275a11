/*
 * Contract for fetching offers for the given platforms; the result is a nullable, untyped
 * Serializable.
 */
package com.velrato.rep.numbers.sp_offers.domain

import com.velrato.rep.numbers.platforms.domain.Platform

import java.io.Serializable

interface SecondPhoneOffersNetworkService {
    suspend fun fetchOffers(supportedPlatforms: List<Platform>): Serializable?
}
