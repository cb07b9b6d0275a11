/*
 * Gson model that reads the JSON key "company" into id, alongside an optional display name.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class PriceComparisonCompanyResponse(
    @SerializedName(value = "company")
    val id: String?,
    @SerializedName(value = "name")
    val name: String?,
): Response
