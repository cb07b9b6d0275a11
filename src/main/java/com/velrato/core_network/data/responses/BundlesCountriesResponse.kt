/*
 * Models a bundles reply listing countries; both the list and each country implement Response.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response

data class BundlesCountriesResponse(
     val countries: List<Country>,
) : Response {

    data class Country(
         val country: String,
         val isoName2: String,
         val id: Int
    ) : Response
}
