/*
 * A compact region summary with code, worldwide flag, minimum price and country count.
 */
package com.velrato.rep_plans.domain

data class BundleRegion(
    val id: Int, val name: String, val code: String, val worldwide: Boolean,
    val minPrice: Double, val countriesCount: Int
)
