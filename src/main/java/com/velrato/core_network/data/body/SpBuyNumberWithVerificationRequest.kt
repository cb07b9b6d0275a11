package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

class SpBuyNumberWithVerificationRequest(
    @b_2("endUserType") val endUserType: String,
    @b_2("countryCode") val countryCode: String,
    @b_2("numberType") val numberType: String,
    @b_2("properties") val properties: PropertiesBody,
    @b_2("provider") val provider: String
) : Request {
    /**
     * The phone property is annotated "referencePhoneNumber", so renaming the Kotlin property
     * leaves that string unchanged.
     */
    class PropertiesBody(
        @b_2("addressRequirements") val addressRequirements: String,
        @b_2("locality") val locality : String?,
        @b_2("voice") val voice : Boolean,
        @b_2("sms") val sms : Boolean,
        @b_2("mms") val mms : Boolean,
        @b_2("referencePhoneNumber") val phone: String,
        @b_2("coupon") val coupon: String?,
    )
}
