/*
 * Gson model of a tariff resource with type, attributes and an Int id, unlike the String id in
 * Data.
 */
package com.synevik.library.repository.models.remote.organization

import com.google.gson.annotations.SerializedName

data class Tariff(
    @field:SerializedName("type")
    val type: String = "",
    @field:SerializedName("id")
    val id: Int = 0,
    @field:SerializedName("attributes")
    val attributes: AttributesX = AttributesX()
)
