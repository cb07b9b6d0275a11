/*
 * Plain data for one global bundle offer: its flags, minimum prices, covered countries, currency,
 * and size and duration ranges.
 */
package com.velrato.rep_plans.domain

data class BundleGlobal(
    val id: Int,
    val name: String,
    val code: String,
    val worldwide: Boolean,
    val featured: Boolean,
    val type: String,
    val specialOffer: Boolean,
    val minPrice: Double,
    val minPricePerDay: Double,
    val coverage: List<EsimBundle.BundleCountryShort>,
    val countriesCount: Int,
    val currency: String,
    val minSize: Int,
    val maxSize: Int,
    val minDuration: Int,
    val maxDuration: Int
)
