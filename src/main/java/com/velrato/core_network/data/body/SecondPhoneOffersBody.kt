/*
 * Countries to fetch offers for; as a data class, bodies with equal lists compare equal.
 */
package com.velrato.core_network.data.body

data class SecondPhoneOffersBody(val countries: List<String>)
