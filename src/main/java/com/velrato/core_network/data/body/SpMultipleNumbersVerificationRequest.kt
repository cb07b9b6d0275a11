package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

class SpMultipleNumbersVerificationRequest (
    @b_2("endUserType") val endUserType: String,
    @b_2("countryCode") val countryCode: String,
    @b_2("numberType") val numberType: String,
    @b_2("properties") val properties: PropertiesBody,
    @b_2("provider") val provider: String
) : Request {
    /**
     * This variant passes only the multiple-phone order UUID, not the per-number properties.
     */
    class PropertiesBody(@b_2("multiplePhoneOrderUuid") val multiplePhoneOrderUuid: String)
}
