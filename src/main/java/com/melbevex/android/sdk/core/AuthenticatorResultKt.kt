/*
 * Translates authenticator errors into the error types used by login and connection callbacks,
 * converts numeric error codes into authenticator errors, and maps connection errors back. A
 * numeric code first goes through convertCodeToAuthenticatorError, then asLoginError or
 * asConnectionError picks the caller-facing type. The functions keep no state and can be called in
 * any order.
 */
@file:JvmName("AuthenticatorResultKt")

package com.melbevex.android.sdk.core

/**
 * One-to-one mapping: each of the ten authenticator errors has a LoginError of the same name.
 */
internal fun AuthenticatorResult.Error.asLoginError() = when (this) {
  AuthenticatorResult.Error.InvalidPassword -> LoginError.InvalidPassword
  AuthenticatorResult.Error.InvalidUsername -> LoginError.InvalidUsername
  AuthenticatorResult.Error.InvalidState -> LoginError.InvalidState
  AuthenticatorResult.Error.TokenExpired -> LoginError.TokenExpired
  AuthenticatorResult.Error.MauAccessDenied -> LoginError.MauAccessDenied
  AuthenticatorResult.Error.AccountFrozen -> LoginError.AccountFrozen
  AuthenticatorResult.Error.InternalError -> LoginError.InternalError
  AuthenticatorResult.Error.Interrupted -> LoginError.Interrupted
  AuthenticatorResult.Error.Timeout -> LoginError.Timeout
  AuthenticatorResult.Error.NetworkIssues -> LoginError.NetworkIssues
}

/**
 * Several errors collapse into one connection error, so detail is lost in a round trip:
 * InvalidPassword becomes ConnectionError.InvalidState, and asAuthenticatorError then returns
 * InvalidState rather than InvalidPassword.
 */
internal fun AuthenticatorResult.Error.asConnectionError() = when (this) {
  AuthenticatorResult.Error.InvalidPassword,
  AuthenticatorResult.Error.InvalidUsername,
  AuthenticatorResult.Error.MauAccessDenied,
  AuthenticatorResult.Error.InvalidState -> ConnectionError.InvalidState

  AuthenticatorResult.Error.TokenExpired,
  AuthenticatorResult.Error.AccountFrozen,
  AuthenticatorResult.Error.InternalError -> ConnectionError.InternalError
  AuthenticatorResult.Error.Interrupted -> ConnectionError.Interrupted
  AuthenticatorResult.Error.Timeout -> ConnectionError.Timeout
  AuthenticatorResult.Error.NetworkIssues -> ConnectionError.NetworkIssues
}

/**
 * Any code not listed, such as 0 or 999, falls to InternalError, so every integer yields some
 * error.
 */
internal fun convertCodeToAuthenticatorError(errorCode: Int): AuthenticatorResult.Error {
  return when (errorCode) {
    401 -> AuthenticatorResult.Error.InvalidPassword
    402 -> AuthenticatorResult.Error.MauAccessDenied
    403 -> AuthenticatorResult.Error.AccountFrozen
    404 -> AuthenticatorResult.Error.InvalidUsername
    408 -> AuthenticatorResult.Error.Timeout
    500 -> AuthenticatorResult.Error.InternalError
    503 -> AuthenticatorResult.Error.NetworkIssues
    491 -> AuthenticatorResult.Error.InvalidState
    701 -> AuthenticatorResult.Error.TokenExpired
    else -> AuthenticatorResult.Error.InternalError
  }
}

internal fun ConnectionError.asAuthenticatorError() = when (this) {
  ConnectionError.NetworkIssues -> AuthenticatorResult.Error.NetworkIssues
  ConnectionError.InvalidState -> AuthenticatorResult.Error.InvalidState
  ConnectionError.InternalError -> AuthenticatorResult.Error.InternalError
  ConnectionError.Interrupted -> AuthenticatorResult.Error.Interrupted
  ConnectionError.Timeout -> AuthenticatorResult.Error.Timeout
}
