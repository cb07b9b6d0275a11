/*
 * Response that wraps a list of countries, each with its country, isoName2 and id.
 */
package com.velrato.core_network.data.responses

class BundlesCountriesJson(
    val countries: List<BundleCountryJson>
) {
    class BundleCountryJson(val country: String, val isoName2: String, val id: Int)
}
