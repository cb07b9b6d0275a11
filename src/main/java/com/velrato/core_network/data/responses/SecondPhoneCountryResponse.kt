package com.velrato.core_network.data.responses

import vh.b_2

/**
 * Only capabilities, confidence and subscriptionOption are nullable; prefix is an Int, so any
 * leading zeros cannot be kept.
 */
data class SecondPhoneCountryResponse(
    @b_2("country")
    val country: String,
    @b_2("code")
    val code: String,
    @b_2("prefix")
    val prefix: Int,
    @b_2("capabilities")
    val capabilities: List<String>?,
    @b_2("isKycRequired")
    val isKycRequired: Boolean,
    @b_2("isPopular")
    val isPopular: Boolean,
    @b_2("isNew")
    val isNew: Boolean,
    @b_2("confidence")
    val confidence: Double?,
    @b_2("fromPrice")
    val fromPrice: Double,
    @b_2("fromCoinsPrice")
    val fromCoinsPrice: Double,
    @b_2("subscriptionOption")
    val subscriptionOption: CountrySubscriptionOptionResponse?
)
