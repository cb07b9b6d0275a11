/*
 * Gson model wrapping the profile returned by a purchase, which is null when that key is absent.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

class ProfilePurchaseResponse(
    @SerializedName(value = "profile")
    val profile: ProfileResponse?,
): Response
