/*
 * Carries a Response whose offers key lists entries in the same SecondPhoneNumberJson shape.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response

data class SecondPhoneOffersResponse(
        val offers: List<SecondPhoneNumberJson>
) : Response
