/*
 * Holds eSIM bundles saved per region id, plus a bundlesByCountry map with untyped keys and
 * values.
 */
package com.velrato.rep_plans.domain

interface BundlesRepository {
    val bundles: List<EsimBundle>
    fun saveBundles(regionId: Int, bundles: List<EsimBundle>)

    val bundlesByCountry: LinkedHashMap<Any, Any>
}
