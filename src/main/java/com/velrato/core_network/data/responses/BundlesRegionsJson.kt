/*
 * Holds region summaries from JSON; having no SerializedName, Gson matches each key to the exact
 * property name.
 */
package com.velrato.core_network.data.responses

class BundlesRegionsJson (
    val regions: List<BundleRegionJson>
) {
    class BundleRegionJson(
        val id: Int,
        val name: String,
        val code: String,
        val worldwide: Boolean,
        val minPrice: Double,
        val countriesCount: Int
    )
}
