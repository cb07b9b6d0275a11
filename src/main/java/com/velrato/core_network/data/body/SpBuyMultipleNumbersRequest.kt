/*
 * Describes an order for several numbers at once: a reference number, country, required quantity,
 * number type, address requirement, optional locality, voice, SMS and MMS booleans, optional
 * coupon, months and provider. Only the last five fields carry explicit SerializedName keys, and
 * their keys use camelCase.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import com.google.gson.annotations.SerializedName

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
    @SerializedName("countryState") val countryState : String?,
    @SerializedName("regionId") val regionId : Int?,
    @SerializedName("impressionId") val impressionId : String? = null,
    @SerializedName("service") val service : String? = null,
    @SerializedName("serviceSource") val serviceSource : String? = null,
): Request
