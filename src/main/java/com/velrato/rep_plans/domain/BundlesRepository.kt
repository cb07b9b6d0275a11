/*
 * Holds eSIM bundles saved per region id (getBundlesByCountry), plus the global list saved under
 * id 5000 (getBundles).
 */
package com.velrato.rep_plans.domain

interface BundlesRepository {
    fun getBundles(): List<EsimBundle>
    fun saveBundles(regionId: Int, bundles: List<EsimBundle>)

    fun getBundlesByCountry(): LinkedHashMap<Int, List<EsimBundle>>
}
