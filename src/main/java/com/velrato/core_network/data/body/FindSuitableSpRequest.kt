package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

/**
 * Takes a list of capabilities; only countryCode may be null.
 */
class FindSuitableSpRequest(
    @b_2("capabilities")
    val capabilities: List<String>,
    @b_2("countryCode")
    val countryCode: String?
) : Request
