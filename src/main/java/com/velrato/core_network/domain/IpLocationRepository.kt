/*
 * Declares a country lookup that returns nothing and a getter that may return null.
 */
package com.velrato.core_network.domain

interface IpLocationRepository {
    fun tryToGetCountryByIp()
    fun getCountryCode(): String?
}
