package com.velrato.core_network.data.body

import com.velrato.core_network.data.Request
import vh.b_2

/**
 * Both fields are non-null, so every reset request carries a locale.
 */
class PasswordResetRequest(
    @b_2("email") val email: String,
    @b_2("locale") val locale: String
) : Request
