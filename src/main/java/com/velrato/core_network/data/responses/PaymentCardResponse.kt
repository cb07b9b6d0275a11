package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * Every field is nullable, so the card object may lack any detail.
 */
data class PaymentCardResponse(
    @b_2("last4") val last4: String?,
    @b_2("expMonth") val expMonth: Int?,
    @b_2("expYear") val expYear: Int?,
    @b_2("provider") val provider: String?,
    @b_2("status") val status: String?,
    @b_2("isExpiringSoon") val isExpiringSoon: Boolean?
) : Response
