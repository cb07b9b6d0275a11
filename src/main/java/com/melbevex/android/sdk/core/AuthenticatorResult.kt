package com.melbevex.android.sdk.core

/**
 * Represents the result of an [Authenticator] operation. It can be either a success result
 * or a failure with an error [AuthenticatorResult.Error].
 *
 * @see Authenticator
 */
internal sealed class AuthenticatorResult {

  /**
   * Represents the success result of a login operation.
   *
   * @property displayName The display name of the user.
   * @property authParams The authentication parameters of the user.
   */
  data class LoginSuccess(
    val displayName: String?,
    val authParams: AuthParams
  ) : AuthenticatorResult()

  /**
   * Represents the success result of a token refresh operation.
   *
   * @property authParams The authentication parameters of the user.
   */
  data class RefreshTokenSuccess(
    val authParams: AuthParams
  ) : AuthenticatorResult()

  /**
   * Represents the success result of a one-time key request.
   *
   * @property oneTimeKey The one-time key.
   */
  data class RequestOneTimeKeySuccess(
    val oneTimeKey: String
  ) : AuthenticatorResult()

  /**
   * Represents the error result of an [Authenticator] operation.
   *
   * @see Authenticator
   */
  sealed class Error: AuthenticatorResult() {
    /**
     * Invalid password.
     */
    data object InvalidPassword : Error()

    /**
     * Invalid username.
     */
    data object InvalidUsername : Error()

    /**
     * Incorrect state.
     */
    data object InvalidState : Error()

    /**
     * The token has expired.
     */
    data object TokenExpired : Error()

    /**
     * Access is denied.
     */
    data object MauAccessDenied : Error()

    /**
     * Account is frozen.
     */
    data object AccountFrozen : Error()

    /**
     * An internal error occurred.
     */
    data object InternalError : Error()

    /**
     * The operation was interrupted.
     */
    data object Interrupted : Error()

    /**
     * The operation has taken too long to complete.
     */
    data object Timeout : Error()

    /**
     * There are network issues.
     */
    data object NetworkIssues : Error()
  }
}
