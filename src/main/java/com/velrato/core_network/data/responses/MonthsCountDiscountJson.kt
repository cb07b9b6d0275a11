/*
 * Gson model of one discount record, in which SerializedName maps its snake_case JSON keys onto
 * camelCase properties.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class MonthsCountDiscountJson(
    val id: Int,
    val name: String,
    val type: String,
    val percentage: Int,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
)
