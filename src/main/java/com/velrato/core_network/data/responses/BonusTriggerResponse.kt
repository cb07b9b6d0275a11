/*
 * Pairs an eligibility flag with an integer minimum amount, read from JSON keys of the same names.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class BonusTriggerResponse(
    @SerializedName("eligible")
    val eligible: Boolean,
    @SerializedName("minAmount")
    val minAmount: Int
) : Response
