/*
 * Declares a country lookup that returns nothing and a country code that may be null.
 */
package com.velrato.core_network.domain

interface IpLocationRepository {
    fun tryToGetCountryByIp()
    val countryCode: String?
}
