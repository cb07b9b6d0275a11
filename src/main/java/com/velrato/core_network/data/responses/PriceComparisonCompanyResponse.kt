package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Both fields are nullable, so callers must cope with a missing id or name.
 */
data class PriceComparisonCompanyResponse(
    @b_2(value = "company")
    val id: String?,
    @b_2(value = "name")
    val name: String?,
): Response
