/*
 * Gson maps a reply's globals array to GlobalBundle entries, and each SerializedName repeats its
 * property name, so renaming a Kotlin property keeps the JSON key unchanged.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class BundlesGlobalResponse(
     val globals: List<GlobalBundle>,
) : Response {
    data class GlobalBundle(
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
        @SerializedName("coverage") val coverage: List<BundleResponse.Coverage>,
        @SerializedName("countriesCount") val countriesCount: Int
    ) : Response
}
