/*
 * Declares suspend calls that fetch bundle catalogs, and bundle lists by country code, country id
 * or region id. Results come back as a nullable Serializable, except the region lookup, which
 * returns Any?.
 */
package com.velrato.rep_plans.domain

import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

interface BundlesNetworkService {
    /**
     * Parcelable so that a balance and its currency can be handed between Android components.
     */
    @Parcelize
    data class BundleDiscount(val balance: Double, val balanceCurrency: String): Parcelable

    suspend fun fetchGlobalBundles() : Serializable?
    suspend fun fetchRegionBundles() : Serializable?

    suspend fun fetchCountries(): Serializable?

    suspend fun fetchBundlesByCountryCode(code: String) : Serializable?

    suspend fun fetchCountryBundles(code: String) : Serializable?

    suspend fun fetchBundlesByRegion(regId: Int) : Any?

    suspend fun fetchBundlesByCountryId(countryId: Int) : Serializable?
}
