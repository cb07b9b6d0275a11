/*
 * Gson-mapped special offer bundle with price, data amount, duration, covered countries reusing
 * BundleJson.CoverageJson, a countdown and an offer id; only the image may be null.
 */
package com.velrato.core_network.data.responses

class SpecialOfferBundleJson(
    val providerType: String,
    val paymentCode: String,
    val groupId: String,
    val name: String,
    val isoName2: String,
    val worldwide: Int,
    val price: Double,
    val dataAmount: Int,
    val duration: Int,
    val regionId: Int,
    val image: String?,
    val countries: List<BundleJson.CoverageJson>,
    val currency: String,
    val country: Int,
    val description: String,
    val countdown: Int,
    val specialOfferId: Int,
)
