package com.velrato.core_network.data.responses

import com.velrato.core_network.data.Response
import vh.b_2

/**
 * cooldownSeconds is nullable, so a reply may carry no cooldown value.
 */
class PasswordResetSendResponse(
    @b_2("status") val status: String,
    @b_2("cooldownSeconds") val cooldownSeconds: Int?
) : Response
