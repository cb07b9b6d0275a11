/*
 * Gson body listing country strings; the list itself is non-null.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request

data class SecondPhoneOffersRequest(
    val countries: List<String>
): Request
