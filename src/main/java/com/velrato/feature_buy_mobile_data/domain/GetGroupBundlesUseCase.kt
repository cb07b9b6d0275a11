/*
 * Builds nested maps keyed first by data amount and then by duration, either by grouping a whole
 * list or by wrapping a single bundle.
 */
package com.velrato.feature_buy_mobile_data.domain

import com.velrato.rep_plans.domain.BundlesRepository
import com.velrato.rep_plans.domain.EsimBundle

class GetGroupBundlesUseCase(
    internal val bundlesRepository: BundlesRepository,
) {
    companion object {
        // Groups bundles by data amount, each group keyed and ordered by duration
        fun List<EsimBundle>.mapToSpecial(): LinkedHashMap<Int, Map<Int, EsimBundle>> {
            // mutableMapOf keeps insertion order, so outer keys follow the order in which each
            // data amount first appears.
            val mapDuration = mutableMapOf<Int, MutableList<EsimBundle>>()
            forEach {
                val bundleList = mapDuration.getOrPut(key = it.dataAmount, defaultValue = { mutableListOf() })
                bundleList.add(it)
            }

            return LinkedHashMap<Int, Map<Int, EsimBundle>>().also { map ->
                for (transform in mapDuration) {
                    val sortedBundles = transform.value.sortedBy { it.duration }
                    val tempT = LinkedHashMap<Int, EsimBundle>()
                    for (element in sortedBundles) {
                        // Bundles with equal durations overwrite each other. Because sortedBy is
                        // stable, the last such bundle in input order wins.
                        tempT[element.duration] = element
                    }
                    map[transform.key] = tempT
                }
            }
        }

        /**
         * Gives one bundle the same nested shape that mapToSpecial produces.
         */
        fun toSingleBundleMap(bundle: EsimBundle): Map<Int, Map<Int, EsimBundle>> {
            return mapOf(
                bundle.dataAmount to mapOf(
                    bundle.duration to bundle
                )
            )
        }
    }
}
