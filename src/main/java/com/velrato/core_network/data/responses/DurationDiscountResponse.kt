/*
 * Maps one duration discount entry, including its percentage and whether it is active.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class DurationDiscountResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("percentage")
    val percentage: Double,
    @SerializedName("is_active")
    val isActive: Boolean,
) : Response
