/*
 * Carries a Response whose phones key lists entries in the SecondPhoneNumberJson shape.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response

data class SecondPhoneNumbersResponse(
        val phones: List<SecondPhoneNumberJson>
) : Response
