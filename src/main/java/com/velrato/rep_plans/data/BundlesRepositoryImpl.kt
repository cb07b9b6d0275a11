/*
 * Caches bundles in memory under integer keys: key 5000 goes to a single list and every other key
 * to an insertion-ordered map.
 */
package com.velrato.rep_plans.data

import com.velrato.rep_plans.domain.BundlesRepository
import com.velrato.rep_plans.domain.EsimBundle

class BundlesRepositoryImpl(
    ) : BundlesRepository {

    private val bundlesMap = linkedMapOf<Int, List<EsimBundle>>()
    private var bundles: List<EsimBundle> = emptyList()

    override fun getBundles(): List<EsimBundle> = bundles

    /**
     * Returns the live map, so callers see later saves. Re-saving an existing key replaces its
     * list but keeps its original position in the order.
     */
    override fun getBundlesByCountry() = bundlesMap

    override fun saveBundles(key: Int, bundles: List<EsimBundle>) {
        // Key 5000 stores the standalone bundle list instead of a map entry
        if(key == 5000) {
            this.bundles = bundles
        } else {
            bundlesMap[key] = bundles
        }
    }
}
