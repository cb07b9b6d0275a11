/*
 * Describes a JSON body whose globals array Gson reads into a list of bundle records. Each record
 * holds its id, code and flags. It also holds a minimum price and per-day price in a named
 * currency, ranges for data volume and duration, coverage entries and a country count.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class BundlesGlobalJson(
    val globals: List<GlobalBundleJson>
) {
    /**
     * Each SerializedName key equals its property name, so renaming a Kotlin property keeps the
     * JSON key.
     */
    data class GlobalBundleJson(
        @SerializedName("id") val id: Int,
        @SerializedName("name") val name: String,
        @SerializedName("code") val code: String,
        @SerializedName("worldwide") val worldwide: Boolean,
        @SerializedName("featured") val featured: Boolean,
        @SerializedName("type") val type: String,
        @SerializedName("specialOffer") val specialOffer: Boolean,
        @SerializedName("minPrice") val minPrice: Double,
        @SerializedName("minPricePerDay") val minPricePerDay: Double,
        @SerializedName("currency") val currency: String,
        @SerializedName("minDataVolume") val minDataVolume: Int,
        @SerializedName("maxDataVolume") val maxDataVolume: Int,
        @SerializedName("minDuration") val minDuration: Int,
        @SerializedName("maxDuration") val maxDuration: Int,
        @SerializedName("coverage") val coverage: List<BundleJson.CoverageJson>,
        @SerializedName("countriesCount") val countriesCount: Int,
    )
}
