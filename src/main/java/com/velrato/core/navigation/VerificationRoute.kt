/*
 * Defines the parcelable route types for the verification screens, each implementing Route with a
 * requestKey. Routes without a payload default their key to a fixed string and use @JvmOverloads,
 * so Java callers also get a no-argument constructor. StartVerification and VerificationProcess
 * carry a VerificationNumberArgs number and need an explicit key.
 */
package com.velrato.core.navigation

import com.velrato.core.navigation.args.VerificationNumberArgs
import kotlinx.parcelize.Parcelize

object VerificationRoute {

    @Parcelize
    data class SelectImage
    @JvmOverloads
    constructor(
        override val requestKey: String = "verification_select_image",
    ) : Route

    @Parcelize
    data class StartVerification(
        val number: VerificationNumberArgs,
        override val requestKey: String
    ) : Route

    @Parcelize
    data class VerificationEnd
    @JvmOverloads
    constructor(
        override val requestKey: String = "verification_verification_end",
    ) : Route

    @Parcelize
    data class VerificationProcess(
        val number: VerificationNumberArgs,
        override val requestKey: String
    ) : Route

    @Parcelize
    data class VerificationRequired
    @JvmOverloads
    constructor(
        override val requestKey: String = "verification_verification_required",
    ) : Route
}
