/*
 * Email verification bodies, one subclass per step: Send carries a locale and Confirm carries the
 * code.
 */
package com.velrato.core_network.data.body

import com.google.gson.annotations.SerializedName

sealed class EmailVerificationRequest {

    class Send(
        @SerializedName("locale")
        val locale: String
    ) : EmailVerificationRequest()

    class Confirm(
        @SerializedName("code")
        val code: String
    ) : EmailVerificationRequest()
}
