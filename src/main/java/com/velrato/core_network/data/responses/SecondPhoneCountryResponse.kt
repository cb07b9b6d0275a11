/*
 * Gson model for one country entry: its name and code, a numeric prefix, capability strings,
 * flags, an optional confidence, two starting prices and an optional subscription option.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a non-null type here is not checked: a field missing from
 * the JSON can still arrive as null, false or zero.
 */
data class SecondPhoneCountryResponse(
    @SerializedName("country")
    val country: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("prefix")
    val prefix: Int,
    @SerializedName("capabilities")
    val capabilities: List<String>?,
    @SerializedName("isKycRequired")
    val isKycRequired: Boolean,
    @SerializedName("isPopular")
    val isPopular: Boolean,
    @SerializedName("isNew")
    val isNew: Boolean,
    @SerializedName("confidence")
    val confidence: Double?,
    @SerializedName("fromPrice")
    val fromPrice: Double,
    @SerializedName("fromCoinsPrice")
    val fromCoinsPrice: Double,
    @SerializedName("subscriptionOption")
    val subscriptionOption: CountrySubscriptionOptionResponse?
)
