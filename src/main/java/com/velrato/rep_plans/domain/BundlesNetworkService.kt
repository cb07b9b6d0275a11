/*
 * Declares suspend calls that fetch the bundle catalogue (regions, countries, global bundles),
 * bundle lists by region id, country code or top-up profile, and one discount bundle with its
 * balance.
 */
package com.velrato.rep_plans.domain

import android.os.Parcelable
import com.velrato.core_network.data.entity.ApiResult
import kotlinx.parcelize.Parcelize

interface BundlesNetworkService {
    /**
     * Parcelable so that a balance and its currency can be handed between Android components.
     */
    @Parcelize
    data class BundleDiscount(val balance: Double, val balanceCurrency: String): Parcelable

    suspend fun loadRegions(): List<BundleRegion>
    suspend fun loadCountries(): List<BundleCountry>
    suspend fun loadGlobalBundles(): List<BundleGlobal>

    suspend fun getBundlesForRegion(regionId: Int): List<EsimBundle>
    suspend fun getBundlesForCountry(countryIso: String): List<EsimBundle>
    suspend fun getBundlesForTopUpProfileId(profileId: Int): ApiResult<List<EsimBundle>>

    suspend fun getDiscountBundle(id: String): Pair<EsimBundle, BundleDiscount>
}
