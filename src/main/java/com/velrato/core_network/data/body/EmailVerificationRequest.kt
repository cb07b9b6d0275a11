package com.velrato.core_network.data.body

import vh.b_2

/**
 * Sealed, so Send and Confirm are the only two request shapes.
 */
sealed class EmailVerificationRequest {

    class Send(
        @b_2("locale")
        val locale: String
    ) : EmailVerificationRequest()

    class Confirm(
        @b_2("code")
        val code: String
    ) : EmailVerificationRequest()
}
