/*
 * Gson wrapper for one discounted data bundle with its provider, payment code, region, prices in
 * money and coins, data amount, duration and covered countries.
 */
package com.velrato.core_network.data.responses

class DiscountBundleJson(
    val discountBundle: DiscountBundle
) {
    class DiscountBundle(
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
        val countries: List<BundleJson.CoverageJson>,
        val groupId: String
    )
}
