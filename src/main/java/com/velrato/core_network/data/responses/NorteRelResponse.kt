/*
 * Gson model for a response that holds a list of country entries and an optional impression id.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

/**
 * impressionId defaults to null only when this class is built directly in Kotlin.
 */
data class NorteRelResponse(
    @SerializedName("countries")
    val countries: List<SecondPhoneCountryResponse>,
    @SerializedName("impressionId")
    val impressionId: String? = null,
) : Response
