package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import com.google.gson.annotations.SerializedName

/**
 * Answer of the email-verification confirm call; like the send answer, with no cooldown.
 */
class EmailVerificationConfirmResponse(
    @SerializedName("status")
    val status: String
): Response
