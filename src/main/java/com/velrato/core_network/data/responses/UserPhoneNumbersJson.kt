/*
 * One page of the user's phone numbers, read from the phoneNumbers key, with pagination.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

data class UserPhoneNumbersJson(
    @SerializedName("phoneNumbers") val numbers: List<UserPhoneJson>,
    val pcs: Int,
    val pagination: PaginationJson
)
