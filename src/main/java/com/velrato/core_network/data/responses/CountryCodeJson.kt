/*
 * Gson response carrying one country code as a plain string.
 */
package com.velrato.core_network.data.responses

class CountryCodeJson(
    val countryCode: String
)
