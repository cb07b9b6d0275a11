/*
 * Lists ten login failure reasons, shared by the login, one-time-key and token-refresh callbacks.
 */
package com.melbevex.android.sdk.core

enum class LoginError {
    InvalidPassword,
    InvalidUsername,
    AccountFrozen,
    InternalError,
    InvalidState,
    Interrupted,
    MauAccessDenied,
    NetworkIssues,
    TokenExpired,
    Timeout
}
