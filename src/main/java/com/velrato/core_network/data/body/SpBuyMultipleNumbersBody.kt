/*
 * Describes an order for several numbers at once: a reference number, a country, a quantity, the
 * wanted capabilities as three Booleans, a term in months and the provider as a nested object.
 */
package com.velrato.core_network.data.body

import com.velrato.core_network.data.responses.data.PhoneProviderJson
import com.google.gson.annotations.SerializedName

class SpBuyMultipleNumbersBody(
    val referencePhoneNumber: String,
    val countryCode: String,
    val requiredQuantity: Int,
    val numberType: String,
    val addressRequirements: String,
    val locality: String?,
    val voice: Boolean,
    val sms: Boolean,
    val mms: Boolean,
    val coupon: String?,
    val months: Int,
    val provider: PhoneProviderJson,
    @SerializedName("countryState")
    val countryState: String?,
    @SerializedName("regionId")
    val regionId: Int?,
)
