/*
 * Gson response wrapping one virtual number, read from the virtualNumber key.
 */
package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

class FindSuitableSpResponseJson(
    @SerializedName("virtualNumber")
    val virtualNumber: SecondPhoneNumberJson
)
