/*
 * Response model for one bundle, with price, currency, data amount, duration and region, plus a
 * nested list of the countries it covers.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class BundleJson(
    val providerType: String,
    val paymentCode: String,
    val groupId: String,
    val name: String,
    val isoName2: String,
    val price: Double,
    val worldwide: Int,
    val dataAmount: Int,
    val duration: Int,
    val regionId: Int,
    val image: String?,
    val countries: List<CoverageJson>,
    val currency: String,
    @SerializedName("extraCountryCode")
    val extraCountryCode: String?
) {
    /**
     * One covered country. Here tc may be null, and image is non-null, unlike the bundle's own
     * image.
     */
    class CoverageJson(
        val id: Int,
        val country: String,
        val isoName2: String,
        @SerializedName("image")
        val image: String,
        val tc: Double?,
        val currency: String
    )
}
