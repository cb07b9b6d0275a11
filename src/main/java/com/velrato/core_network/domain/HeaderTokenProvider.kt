/*
 * Mutable store of user tokens and identifiers that NetworkModule passes to the header interceptor
 * and the authenticator.
 */
package com.velrato.core_network.domain

interface HeaderTokenProvider {
    var userTokenFirebase: String?
    var userTokenTelegram: String?
    var userTokenBinance: String?
    var userId: String
    var appsFlyerUID: String

    var userTempToken: String?

    // For callback
    var tokenRefreshCallback: (() -> Pair<Boolean, String>)?
}
