/*
 * One region whose bundles are grouped in a map from a string key to bundle lists.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response

data class RegionBundlesResponse(
    val region: Region
) : Response {
    data class Region(
        val bundles: Map<String, List<BundleResponse>>
    ) : Response
}
