/*
 * Models a response that wraps a single discounted bundle. Both the wrapper and its nested
 * DiscountBundle implement Response, and the covered countries reuse BundleResponse.Coverage.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response

data class DiscountBundleResponse(
    val discountBundle: DiscountBundle
) : Response {

    data class DiscountBundle(
        val providerType: String,
        val paymentCode: String,
        val regionId: Int,
        val name: String,
        val isoName2: String,
        val worldwide: Int,
        val price: Double,
        val balance: Double,
        val balanceCurrency: String,
        val coinsPrice: Double,
        val currency: String,
        val dataAmount: Int,
        val duration: Int,
        val image: String?,
        val countries: List<BundleResponse.Coverage>,
        val groupId: String
    ) : Response

}
