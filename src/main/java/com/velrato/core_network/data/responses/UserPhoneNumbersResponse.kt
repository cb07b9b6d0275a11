/*
 * Gson model for a paged list of phone entries.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

data class UserPhoneNumbersResponse(
    @SerializedName("phoneNumbers") val numbers: List<UserPhoneJson>,
    val pcs: Int,
    val pagination: PaginationJson
) : Response
