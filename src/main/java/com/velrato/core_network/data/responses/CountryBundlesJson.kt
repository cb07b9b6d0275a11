/*
 * Wraps one country's bundles, grouped in a map under string keys.
 */
package com.velrato.core_network.data.responses

class CountryBundlesJson(val country: Country) {
    class Country(val bundles: Map<String, List<BundleJson>>)
}
