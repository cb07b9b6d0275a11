/*
 * Reply to a password reset send: a status string and a cooldown in seconds that is null when the
 * server omits it.
 */
package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

class PasswordResetSendResponse(
    @SerializedName("status") val status: String,
    @SerializedName("cooldownSeconds") val cooldownSeconds: Int?
) : Response
