/*
 * Gson-mapped region wrapper whose bundle lists are grouped in a map under string keys.
 */
package com.velrato.core_network.data.responses

class RegionBundlesJson(
    val region: Region
) {
    class Region(
        val bundles: Map<String, List<BundleJson>>
    )
}
