package com.melbevex.android.sdk.core

/**
 * OAuth tokens the server hands out on login and on token refresh; the expirations are in the
 * units the server sends (accessExpire / refreshExpire).
 */
data class AuthParams(
    val accessToken: String,
    val refreshToken: String,
    val accessExpire: Int,
    val refreshExpire: Int
)
