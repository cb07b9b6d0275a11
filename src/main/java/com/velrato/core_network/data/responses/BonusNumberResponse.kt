/*
 * Groups two optional bonus triggers; either is null when the JSON omits or nulls its key.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class BonusNumberResponse(
    @SerializedName("mobileData")
    val mobileData: BonusTriggerResponse?,
    @SerializedName("topUp")
    val topUp: BonusTriggerResponse?
) : Response
