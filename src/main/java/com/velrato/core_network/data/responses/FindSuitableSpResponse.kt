/*
 * Gson model marked as a Response, holding the virtualNumber object parsed as a
 * SecondPhoneNumberJson.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

class FindSuitableSpResponse(
    @SerializedName("virtualNumber")
    val virtualNumber: SecondPhoneNumberJson
): Response
