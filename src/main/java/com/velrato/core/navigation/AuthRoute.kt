/*
 * Declares authentication destinations as parcelable data classes, each with its own default
 * request key; sign-in and sign-up also carry an isRoot flag that defaults to false.
 */
package com.velrato.core.navigation

import kotlinx.parcelize.Parcelize

object AuthRoute {

    @Parcelize
    data class ForgotPassword(
        override val requestKey: String = "auth_forgot_password"
    ) : Route

    @Parcelize
    data class SignIn(
        val isRoot: Boolean = false,
        override val requestKey: String = "auth_sign_in"
    ) : Route

    @Parcelize
    data class SignUp(
        val isRoot: Boolean = false,
        override val requestKey: String = "auth_sign_up",
    ) : Route

    /**
     * Email and cooldownSeconds have no defaults, so callers must supply both.
     */
    @Parcelize
    data class VerificationCode(
        val email: String,
        val cooldownSeconds: Int,
        override val requestKey: String = "auth_verification_code"
    ) : Route
}
