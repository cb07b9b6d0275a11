/*
 * Response model of a special-offer bundle: provider and payment codes, price with currency, data
 * amount, duration, region, covered countries reusing BundleResponse.Coverage, a countdown and an
 * offer id.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response

data class SpecialOfferBundleResponse(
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
    val countries: List<BundleResponse.Coverage>,
    val currency: String,
    val country: Int,
    val description: String,
    val countdown: Int,
    val specialOfferId: Int
) : Response
