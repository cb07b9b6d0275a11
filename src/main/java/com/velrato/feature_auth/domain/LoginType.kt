/*
 * How the user signed in; value is what the login-success analytics event reports.
 */
package com.velrato.feature_auth.domain

enum class LoginType(val value: String) {
    Email("email"),
    Google("google"),
    Telegram("telegram"),
    Binance("binance")
}
