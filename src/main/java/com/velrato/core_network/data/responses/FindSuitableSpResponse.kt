package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Carries one matched virtual number and, unlike FindSuitableMdResponseJson, implements Response.
 */
class FindSuitableSpResponse(
    @b_2("virtualNumber")
    val virtualNumber: SecondPhoneNumberJson
): Response
