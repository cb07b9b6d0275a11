/*
 * Gson-mapped region wrapper whose bundle lists are grouped in a map under string keys.
 */
package com.velrato.core_network.data.responses

internal class RegionBundlesJson(
    val region: Region
) {
    internal class Region(
        val bundles: Map<String, List<BundleJson>>
    )
}
