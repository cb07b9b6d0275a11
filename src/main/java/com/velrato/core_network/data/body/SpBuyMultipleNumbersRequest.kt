package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

/**
 * Only the last five fields carry annotation strings. Defaulted fields go last so callers can omit
 * them without naming every argument.
 */
class SpBuyMultipleNumbersRequest (
    val referencePhoneNumber : String,
    val countryCode : String,
    val requiredQuantity: Int,
    val numberType : String,
    val addressRequirements: String,
    val locality : String?,
    val voice : Boolean,
    val sms : Boolean,
    val mms : Boolean,
    val coupon: String?,
    val months: Int,
    val provider: String,
    @b_2("countryState") val countryState : String?,
    @b_2("regionId") val regionId : Int?,
    @b_2("impressionId") val impressionId : String? = null,
    @b_2("service") val service : String? = null,
    @b_2("serviceSource") val serviceSource : String? = null,
): Request
