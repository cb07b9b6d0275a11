package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * countries has no default and cannot be null; impressionId defaults to null.
 */
data class NorteRelResponse(
    @b_2("countries")
    val countries: List<SecondPhoneCountryResponse>,
    @b_2("impressionId")
    val impressionId: String? = null,
) : Response
