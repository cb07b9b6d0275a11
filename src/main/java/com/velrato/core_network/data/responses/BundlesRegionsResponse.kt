/*
 * Models a bundles reply listing regions; each region carries id, name, code, worldwide flag,
 * minPrice and countriesCount.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response

data class BundlesRegionsResponse(
     val regions: List<Region>,
) : Response {

    data class Region(
        val id: Int,
        val name: String,
        val code: String,
        val worldwide: Boolean,
        val minPrice: Double,
        val countriesCount: Int,
    ) : Response
}
